/*
 * Serves the user-management POST endpoints under /easyapi/doc/user: login, password change, paged
 * user search, user create/update/delete, button-permission binding and project binding. Login
 * looks the account up, compares the MD5 of the given password with the stored value, copies the
 * entity into a SessionUser registered through CurrentSession, then fills in its permission codes
 * and the projects it may access. Permission codes live as one row per user and code in the
 * temporary-auth table, and project bindings as a comma-joined string in bindProjectIds. The three
 * services are created directly as fields rather than injected.
 */
package cn.zalrator.easyapi.interview.controller;

import cn.zalrator.easyapi.content.AuthModuleBean;
import cn.zalrator.easyapi.content.AuthModuleButtonsEnum;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.entity.common.AccessAuth;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;
import cn.zalrator.easyapi.entity.db.auth.DBUserTemporaryAuthEntity;
import cn.zalrator.easyapi.exception.ApidocException;
import cn.zalrator.easyapi.interview.dto.BindAuthDto;
import cn.zalrator.easyapi.interview.dto.BindProjectDto;
import cn.zalrator.easyapi.interview.dto.IdDto;
import cn.zalrator.easyapi.interview.dto.LoginDto;
import cn.zalrator.easyapi.interview.dto.SelectUsersDto;
import cn.zalrator.easyapi.interview.dto.UpdatePasswordDto;
import cn.zalrator.easyapi.interview.session.CurrentSession;
import cn.zalrator.easyapi.interview.session.SessionUser;
import cn.zalrator.easyapi.interview.vo.UserProjectBean;
import cn.zalrator.easyapi.mybatis.service.ProjectService;
import cn.zalrator.easyapi.mybatis.service.UserService;
import cn.zalrator.easyapi.mybatis.service.UserTemporaryAuthService;
import cn.zalrator.easyapi.util.AssertUtil;
import cn.zalrator.easyapi.util.StringUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ConditionalOnMissingBean(name = "easyapiUserController")
@RequestMapping("/easyapi/doc/user")
public class UserController {

    private final UserService userService = new UserService();

    private final UserTemporaryAuthService userTemporaryAuthService = new UserTemporaryAuthService();
    
    private final ProjectService projectService = new ProjectService();

    @ApidocComment("登陆接口")
    @PostMapping("/login")
    @AccessAuth(code = 1000)
    public DBUserEntity login(@RequestBody LoginDto dto){
        AssertUtil.isNull(StringUtil.isEmpty(dto.getAccount()),"用户名不能为空");
        AssertUtil.isNull(StringUtil.isEmpty(dto.getPassword()),"密码不能为空");

        DBUserEntity user = userService.getByAccount(dto.getAccount());
        AssertUtil.isNull(user,"用户名或密码错误");
        AssertUtil.isTrue(!user.getPassword().equals(StringUtil.toMD5(dto.getPassword())),"用户名或密码错误");

        AssertUtil.isTrue(user.getDisable() == 1,"您已被禁用");

        //用户名和密码正确，开始登陆逻辑
        SessionUser sessionUser = new SessionUser();
        BeanUtils.copyProperties(user,sessionUser);
        // Permission codes and project ids are filled in on this same sessionUser object after
        // this call.
        CurrentSession.loginSuccess(sessionUser);

        if(user.getSuperAdminStatus() == 1){
            // A super admin gets every code defined in AuthModuleButtonsEnum, whatever rows are
            // stored for it.
            sessionUser.setAuthCodes(Stream.of(AuthModuleButtonsEnum.values()).map(AuthModuleButtonsEnum::getCode).collect(Collectors.toList()));
            user.setCodes(sessionUser.getAuthCodes());
            bindProjectIds(sessionUser, user);
            return user;
        }

        // Other users get only the codes stored in their own temporary-auth rows, so a user with
        // no rows has an empty code list.
        List<String> codes = userTemporaryAuthService.list(
                Wrappers.lambdaQuery(DBUserTemporaryAuthEntity.class)
                        .eq(DBUserTemporaryAuthEntity::getUserId, user.getId())).stream().map(DBUserTemporaryAuthEntity::getAuthCode).collect(Collectors.toList());

        sessionUser.setAuthCodes(codes);
        user.setCodes(codes);
        bindProjectIds(sessionUser, user);
        return user;
    }

    /**
     * 登陆用户可访问的项目：超级管理员为全部项目，其他用户为所属项目与绑定的项目；每个项目下可访问的接口编码为用户的按钮权限编码
     */
    private void bindProjectIds(SessionUser sessionUser, DBUserEntity user){
        // Codes are turned into integers here, so a stored code that is not numeric makes
        // Integer.valueOf throw NumberFormatException during login.
        List<Integer> codes = sessionUser.getAuthCodes().stream().map(Integer::valueOf).collect(Collectors.toList());
        // A null bindProjectIds becomes "" and splits to a single empty string, which matches no
        // project id. The list is copied into an ArrayList because the list from Arrays.asList
        // cannot grow and the next line adds to it. Example: bindings "3,5" and own project 7 give
        // ["3","5","7"].
        List<String> projectIds = new ArrayList<>(Arrays.asList(Optional.ofNullable(user.getBindProjectIds()).orElse("").split(",")));
        projectIds.add(String.valueOf(user.getProjectId()));
        for (DBProjectEntity project : projectService.list()) {
            if(user.getSuperAdminStatus() == 1 || projectIds.contains(project.getId().toString())){
                // Every accessible project maps to the same list of codes, so a user's button
                // permissions are identical across its projects.
                sessionUser.getProjectIds().put(project.getId(), codes);
            }
        }
    }

    @ApidocComment("修改个人密码")
    @PostMapping("/updatePassword")
    @AccessAuth(code = 1000)
    public void updatePassword(@RequestBody UpdatePasswordDto dto){

        SessionUser user = CurrentSession.getCurrentUser();

        //先检查下是否可以修改
        if(user.getSuperAdminStatus() == 1 && !ProjectContext.allConfiguration.getUserConfiguration().isEnableSuperAdminModify()){
            throw new ApidocException("已配置不允许修改超管信息");
        }

        DBUserEntity queryUser = userService.getById(user.getId());

        // The old password is checked by hashing it and comparing the result with the hash stored
        // in the database, not with the session copy.
        AssertUtil.isTrue(!queryUser.getPassword().equals(StringUtil.toMD5(dto.getOldPassword())),"旧密码输入不正确");

        // The session object keeps the new password as plain text, while the database gets only
        // its MD5 hash.
        user.setPassword(dto.getNewPassword());

        // A fresh entity holding only the id and password is used so that, under MyBatis-Plus's
        // default not-null field strategy, the update leaves every other column alone.
        DBUserEntity userEntity = new DBUserEntity();
        userEntity.setId(user.getId());
        userEntity.setPassword(StringUtil.toMD5(dto.getNewPassword()));

        userService.updateById(userEntity);
    }
    
    @ApidocComment("条件查询用户列表")
    @PostMapping("/selectUsers")
    @AccessAuth(code = 1000)
    public Page<DBUserEntity> selectUsers(@RequestBody SelectUsersDto dto){

        SessionUser currentUser = CurrentSession.getCurrentUser();

        // Only users whose status is 0 are restricted to the current project; a super admin may
        // search any project, or all of them.
        if(currentUser.getSuperAdminStatus() == 0){
            //非超级管理员只查询当前项目的用户
            Long currentProjectId = CurrentSession.getCurrentProjectId();
            dto.setProjectId(currentProjectId);
        }

        DBUserEntity query = new DBUserEntity();
        // Copied dto fields become equality conditions through Wrappers.lambdaQuery(query), and
        // null fields add no condition.
        BeanUtils.copyProperties(dto,query);
        // Set after the copy, so the request cannot lift the hidden-user filter.
        query.setHidden(0);//用户不能查询隐藏用户

        return userService.page(new Page<>(dto.getCurrentPage(),dto.getShowCount()),Wrappers.lambdaQuery(query));
    }

    @ApidocComment("修改用户信息")
    @PostMapping("/updateUser")
    @AccessAuth(code = 1000)
    public void updateUser(@RequestBody DBUserEntity user){
        AssertUtil.isNull(user.getId(),"要修改的用户id不能为空");

        DBUserEntity query = userService.getById(user.getId());

        AssertUtil.isNull(query,"用户不存在");

        // Uniqueness is checked only when a non-empty account that differs from the stored one is
        // sent.
        if(!StringUtil.isEmpty(user.getAccount()) && !query.getAccount().equals(user.getAccount())){
            //要修改的账户与之前的不一致，检查一下否存在
            DBUserEntity byAccount = userService.getByAccount(user.getAccount());
            AssertUtil.isTrue(byAccount != null,"账号已存在");
        }

        // The password is hashed only when it differs from the stored hash. A client that sends
        // the stored hash back leaves it unchanged, but any other value is treated as plain text
        // and hashed.
        if(!StringUtil.isEmpty(user.getPassword()) && !user.getPassword().equals(query.getPassword())){
            //修改密码
            user.setPassword(StringUtil.toMD5(user.getPassword()));
        }


        // The request entity is written as given, so any other non-null field it carries is
        // updated too.
        userService.updateById(user);
    }

    @ApidocComment("删除用户信息")
    @PostMapping("/deleteUser")
    @AccessAuth(code = 1000)
    public void deleteUser(@RequestBody IdDto dto){
        userService.removeById(dto.getId());
    }

    @ApidocComment("添加用户")
    @PostMapping("/addUser")
    @AccessAuth(code = 1000)
    public void addUser(@RequestBody DBUserEntity entity){
        AssertUtil.isNull(StringUtil.isEmpty(entity.getAccount()),"账号不能为空");

        DBUserEntity byAccount = userService.getByAccount(entity.getAccount());

        AssertUtil.isTrue(byAccount != null,"账号已存在");
        // The id is cleared so that the insert cannot reuse a client-supplied id.
        entity.setId(null);
        //先添加到数据库
        if(StringUtil.isEmpty(entity.getPassword())){
            // With no password given, the account gets the hash of the fixed default "123456".
            entity.setPassword(StringUtil.toMD5("123456"));
        }else {
            entity.setPassword(StringUtil.toMD5(entity.getPassword()));
        }
        // A user created without a project is assigned to ProjectContext.currentProjectId.
        if(entity.getProjectId() == null) {
            entity.setProjectId(ProjectContext.currentProjectId);
        }
        // The user is saved before permissions are bound, so the entity given to binds has been
        // stored first. Binding gives it every enum code whose default status is 1.
        userService.save(entity);
        //在绑定默认权限
        userTemporaryAuthService.binds(entity, Stream.of(AuthModuleButtonsEnum.values()).filter(item->item.getDefaultStatus() == 1).map(AuthModuleButtonsEnum::getCode).collect(Collectors.toList()));
    }

    @ApidocComment("为用户绑定按钮权限")
    @PostMapping("/bindAuth")
    @AccessAuth(code = 1000)
    public void bindAuth(@RequestBody BindAuthDto bind){

        // Existing rows are deleted first, so the request replaces all of the user's codes, and an
        // empty or null code list simply clears them.
        userTemporaryAuthService.delByUserId(bind.getUserId());
        if(CollectionUtils.isEmpty(bind.getCodes())){
            return;
        }
        DBUserEntity user = userService.getById(bind.getUserId());
        userTemporaryAuthService.binds(user,bind.getCodes());
    }

    @ApidocComment("查看用户的按钮权限")
    @PostMapping("/getAuthInfo")
    @AccessAuth(code = 1000)
    public List<AuthModuleBean> getAuthInfo(@RequestBody IdDto dto){
        // Collected into a set, so duplicate rows for the same code count once.
        Set<String> codes = userTemporaryAuthService.list(Wrappers.lambdaQuery(DBUserTemporaryAuthEntity.class).eq(DBUserTemporaryAuthEntity::getUserId, dto.getId())).stream()
                .map(DBUserTemporaryAuthEntity::getAuthCode).collect(Collectors.toSet());

        return AuthModuleButtonsEnum.getModules(codes);
    }

    @ApidocComment("查看全部权限按钮")
    @PostMapping("/getAllAuth")
    @AccessAuth(code = 1000)
    public List<AuthModuleBean> getAllAuth(){
        return AuthModuleButtonsEnum.getModules(null);
    }

    @ApidocComment("绑定项目")
    @PostMapping("/bindProjects")
    @AccessAuth(code = 1000)
    public void bindProjects(@RequestBody BindProjectDto dto){
        DBUserEntity user = userService.getById(dto.getUserId());
        // Earlier bindings are overwritten, and the comma join matches the split done in
        // bindProjectIds and getUserProjects.
        user.setBindProjectIds(String.join(",", dto.getProjectIds()));
        userService.updateById(user);
    }

    @ApidocComment("获取用户绑定的项目")
    @PostMapping("/getUserProjects")
    @AccessAuth(code = 1000)
    public List<UserProjectBean> getUserProjects(@RequestBody IdDto dto){
        List<DBProjectEntity> projects = projectService.list();
        if(CollectionUtils.isEmpty(projects)){
            // Returns null rather than an empty list when no project exists.
            return null;
        }
        DBUserEntity user = userService.getById(dto.getId());

        // Only explicit bindings are read here. The user's own projectId, which login also grants,
        // is not added, so that project is unchecked unless it is also bound.
        List<String> bindProjectIds = Arrays.asList(Optional.ofNullable(user.getBindProjectIds()).orElse("").split(","));

        List<UserProjectBean> result = new ArrayList<>();
        for (DBProjectEntity project : projects) {
            UserProjectBean upb = new UserProjectBean();
            upb.setProjectName(project.getProjectName());
            upb.setProjectId(project.getId());
            if(bindProjectIds.contains(project.getId().toString())){
                upb.setChecked(1);
            }else {
                upb.setChecked(0);
            }
            result.add(upb);
        }

        return result;
    }
}
