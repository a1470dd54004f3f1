/*
 * Packs a project's API documentation into zip bytes as a self-contained static site. export
 * creates a folder relative to the working directory and copies into it the page, the logo, and
 * the css, fonts, img and js assets from the classpath static folder. It then writes
 * StaticData.js, which holds the project's database rows as JSON. Finally it zips the folder,
 * reads the zip into memory and deletes both the zip and the folder. The service fields are used
 * only by createStaticData, and each query result becomes one property of a JavaScript object.
 * Copy, data-writing and zip failures are printed and swallowed, so a partial site can still be
 * returned.
 */
package cn.zalrator.easyapi.javadoc.html;

import cn.zalrator.easyapi.entity.db.auth.DBProjectEntity;
import cn.zalrator.easyapi.entity.db.auth.DBUserEntity;
import cn.zalrator.easyapi.entity.db.doc.DBArticleEntity;
import cn.zalrator.easyapi.entity.db.doc.DBInterfaceParamEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleControllerEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleInterfaceEntity;
import cn.zalrator.easyapi.entity.db.doc.DBModuleOutPackageEntity;
import cn.zalrator.easyapi.entity.db.unit.DBSimpleUnitEntity;
import cn.zalrator.easyapi.interview.vo.FindControllerAndInterfaceVo;
import cn.zalrator.easyapi.mybatis.service.ArticleService;
import cn.zalrator.easyapi.mybatis.service.ControllerService;
import cn.zalrator.easyapi.mybatis.service.InterfaceParamService;
import cn.zalrator.easyapi.mybatis.service.InterfaceService;
import cn.zalrator.easyapi.mybatis.service.OutPackageService;
import cn.zalrator.easyapi.mybatis.service.ProjectService;
import cn.zalrator.easyapi.mybatis.service.SimpleUnitService;
import cn.zalrator.easyapi.mybatis.service.UserService;
import cn.zalrator.easyapi.util.IOUtil;
import cn.zalrator.easyapi.util.JsonUtil;
import cn.zalrator.easyapi.util.ZipUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.util.FileCopyUtils;

@SuppressWarnings("all")
public class StaticDocCreate {

    /**
     * Each service is created here rather than supplied from outside, and each one is used only by
     * createStaticData to fill one of the lists written into StaticData.js.
     */
    private final UserService userService = new UserService();

    private final ControllerService controllerService = new ControllerService();

    private final InterfaceService interfaceService = new InterfaceService();

    private final InterfaceParamService paramService = new InterfaceParamService();

    private final SimpleUnitService unitService = new SimpleUnitService();

    private final ProjectService projectService = new ProjectService();

    private final OutPackageService outPackageService = new OutPackageService();

    private final ArticleService articleService = new ArticleService();

    /**
     * Shared by all instances; it resolves the single-file paths in createBaseFiles and expands
     * the classpath patterns that savePattenFiles copies.
     */
    private static final ResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();

    /**
     * Builds the folder and zip under the working directory and returns the zip bytes. For project
     * "demo" the folder is "demo-static-api" and the zip is "demo-static-api-api.zip". Both are
     * deleted before returning, so every call rebuilds them. A read failure returns an empty
     * array. Calls on the same instance run one at a time, so no caller deletes the zip or folder
     * that another is building or reading.
     */
    public synchronized byte[] export(DBProjectEntity project){
        String folderPath = project.getProjectName() + "-static-api";
        File zip = new File(folderPath + "-api.zip");
        // Stays null when the zip already existed on entry; in that case only the zip is deleted
        // below, and any folder of the same name is left alone.
        File deleteFile = null;
        // The check is repeated inside the lock, so a missing zip is built and zipped at most once
        // per check.
        if(!zip.exists()){
            synchronized (this){
                if(!zip.exists()){
                    deleteFile = createApiFolder(folderPath,project.getId());
                    toZip(folderPath,zip);
                }
            }
        }
        // Reached whether the zip was just built or already present; if building never produced
        // it, the FileInputStream constructor throws and the catch below handles it.
        try(FileInputStream in = new FileInputStream(zip)){
            return IOUtil.inputToByte(in);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs on success and on failure alike, so neither the zip nor the built folder
            // outlives the call.
            deepDelFile(zip);
            if(deleteFile != null){
                deepDelFile(deleteFile);
            }
        }
        // Only reached when opening or reading the zip threw.
        return new byte[0];
        
    }
    
    /**
     * Deletes depth first, because File.delete refuses a non-empty directory, so children go
     * before their parent. A directory whose listing fails (null) is tried directly. The result of
     * each delete is ignored.
     */
    private void deepDelFile(File file){
        if(file.isDirectory()){
            File[] files = file.listFiles();
            if(files == null || files.length == 0){
                file.delete();
            }else{
                Stream.of(files).forEach(this::deepDelFile);
                file.delete();
            }
        }else{
            file.delete();
        }
    }
    
    
    
    
    /**
     * Returns the folder so export can delete it after zipping.
     */
    private File createApiFolder(String folderPath, Long projectId){
        File file = new File(folderPath);
        // Removes a leftover file or empty directory of the same name; a non-empty directory stays
        // in place and is written into.
        file.delete();
        file.mkdirs();

        //文件创建
        createBaseFiles(folderPath);

        try{
            // A failure here is printed and swallowed, so the folder still holds the copied assets
            // and is zipped without StaticData.js or with a partial one.
            createStaticData(folderPath,projectId);
        }catch (Exception e){
            e.printStackTrace();
        }

        return file;
    }

    private void createBaseFiles(String folderPath){
        // The page and logo go at the folder root. Each asset group below gets its own subfolder,
        // created before copying because saveFile opens the target file without creating
        // directories.
        saveFile(folderPath,resolver.getResource("classpath:static/apidoc.html"));
        saveFile(folderPath,resolver.getResource("classpath:static/logo.png"));

        String cssPath = folderPath+ File.separator +"css";
        new File(cssPath).mkdirs();
        savePattenFiles(cssPath,"classpath:static/css/**.css");
        String fontsPath = folderPath+ File.separator +"fonts";
        new File(fontsPath).mkdirs();
        savePattenFiles(fontsPath,"classpath:static/fonts/**.**");

        String imgPath = folderPath + File.separator + "img";
        new File(imgPath).mkdirs();
        savePattenFiles(imgPath,"classpath:static/img/**.**");

        String jsPath = folderPath + File.separator + "js";
        new File(jsPath).mkdirs();
        savePattenFiles(jsPath,"classpath:static/js/**.js");
    }

    private void createStaticData(String folderPath,Long projectId) throws Exception{
        File file = new File(folderPath+ File.separator+"StaticData.js");
        // Every user row is read with no project filter, unlike the lists below.
        List<DBUserEntity> users = this.userService.list();

        // Only controllers with show = 1 in this project are read, ordered by sort and then
        // pinyin; interfaces get the same two-key ordering.
        List<DBModuleControllerEntity> controller = this.controllerService.list(Wrappers.lambdaQuery(DBModuleControllerEntity.class)
                .eq(DBModuleControllerEntity::getShow,1).eq(DBModuleControllerEntity::getProjectId, projectId)
                .orderByAsc(DBModuleControllerEntity::getSort)
                .orderByAsc(DBModuleControllerEntity::getPinyin));
        List<FindControllerAndInterfaceVo> controllerVoList = new ArrayList<>();
        if(controller != null && !controller.isEmpty()){
            for (DBModuleControllerEntity controllerEntity : controller) {
                FindControllerAndInterfaceVo vo = new FindControllerAndInterfaceVo();
                BeanUtils.copyProperties(controllerEntity,vo);
                // Its only set field, controllerId, becomes an equality condition of the
                // lambdaQuery built from this entity, so each query returns just that controller's
                // visible interfaces.
                DBModuleInterfaceEntity interfaceEntity = new DBModuleInterfaceEntity();
                interfaceEntity.setControllerId(controllerEntity.getId());

                // A null result is replaced by an empty list, so every controller written out
                // carries a children list.
                vo.setChildren(Optional.ofNullable(
                        this.interfaceService.list(Wrappers.lambdaQuery(interfaceEntity)
                                .eq(DBModuleInterfaceEntity::getShowType,1).eq(DBModuleInterfaceEntity::getProjectId,projectId)
                                .orderByAsc(DBModuleInterfaceEntity::getSort)
                                .orderByAsc(DBModuleInterfaceEntity::getPinyin))).orElse(Collections.emptyList()));

                controllerVoList.add(vo);
            }
        }


        // A second, flat query over every visible interface of the project, including those under
        // hidden controllers, so an interface can appear both here and as a child above.
        List<DBModuleInterfaceEntity> interfaces = this.interfaceService.list(Wrappers.lambdaQuery(DBModuleInterfaceEntity.class)
                .eq(DBModuleInterfaceEntity::getShowType, 1).eq(DBModuleInterfaceEntity::getProjectId,projectId)
                .orderByAsc(DBModuleInterfaceEntity::getSort)
                .orderByAsc(DBModuleInterfaceEntity::getPinyin));

        List<DBInterfaceParamEntity> params = this.paramService.list(Wrappers.lambdaQuery(DBInterfaceParamEntity.class)
                .eq(DBInterfaceParamEntity::getProjectId,projectId));

        List<DBSimpleUnitEntity> simpleUnit = this.unitService.list(Wrappers.lambdaQuery(DBSimpleUnitEntity.class)
                .eq(DBSimpleUnitEntity::getProjectId,projectId));
        List<DBModuleOutPackageEntity> packageList = this.outPackageService.list(Wrappers.lambdaQuery(DBModuleOutPackageEntity.class)
                .eq(DBModuleOutPackageEntity::getProjectId,projectId));

        List<DBArticleEntity> articles = this.articleService.list(Wrappers.lambdaQuery(DBArticleEntity.class)
                .eq(DBArticleEntity::getProjectId,projectId));

        // The project is read again by id rather than taken from export's argument, so the file
        // carries the stored row.
        DBProjectEntity project = this.projectService.getOne(Wrappers.lambdaQuery(DBProjectEntity.class)
                .eq(DBProjectEntity::getId, projectId));

        // UTF-8, the charset apidoc.html declares, whatever the platform default encoding.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));

        // The output is a script that assigns one global object whose properties are JSON
        // documents; the comma after articles is a trailing comma, which JavaScript object
        // literals accept.
        writer.write("var ApiProfile = {");
        writer.newLine();
        writer.write("isStatic: true,");
        writer.newLine();
        writer.write("project: "+JsonUtil.toJackson(project)+",");
        writer.newLine();
        writer.write("userList: "+JsonUtil.toJackson(users)+",");
        writer.newLine();
        writer.write("controllerList: "+JsonUtil.toJackson(controllerVoList)+",");
        writer.newLine();
        writer.write("interfaceList: "+JsonUtil.toJackson(interfaces)+",");
        writer.newLine();
        writer.write("paramList: "+JsonUtil.toJackson(params)+",");
        writer.newLine();
        writer.write("unitList: "+JsonUtil.toJackson(simpleUnit)+",");
        writer.newLine();
        writer.write("paramPackages: "+JsonUtil.toJackson(packageList)+",");
        writer.newLine();
        writer.write("articles: "+JsonUtil.toJackson(articles)+",");
        writer.newLine();
        writer.write("}");
        writer.flush();
        writer.close();

    }

    /**
     * Copies one resource into folderPath under its own file name, so same-named resources from
     * different classpath directories overwrite each other. FileCopyUtils.copy closes both
     * streams. An IOException is printed and that file is skipped.
     */
    private void saveFile(String folderPath, Resource resource){
        String fileName = folderPath + File.separator + resource.getFilename();
        try( InputStream inputStream = resource.getInputStream();){
            FileCopyUtils.copy(inputStream,new FileOutputStream(new File(fileName)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every resource matching the pattern flat into folderPath; if the pattern itself
     * cannot be resolved, the whole group is skipped.
     */
    private void savePattenFiles(String folderPath,String patten)  {
        try {
            Resource[] resources = resolver.getResources(patten);
            for (Resource resource : resources){
                saveFile(folderPath,resource);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a zip of folderPath into the given file. The try closes the stream even if zipping
     * fails, which leaves a possibly incomplete zip for export to read.
     */
    private void toZip(String folderPath, File zip){
        try(FileOutputStream fos = new FileOutputStream(zip)){
            ZipUtil.toZip(folderPath,fos,true);
        }catch (IOException e){
            e.printStackTrace();
        }
    }
    
}
