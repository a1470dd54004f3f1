/*
 * Reads one Java source with JavaParser and collects everything into a single ClassComment: the
 * class comment, modifiers, supertypes and annotations, plus a record for each field, method and
 * enum constant. builder opens and parses the source, and parse walks each top-level type. parse
 * hands class declarations to parseClass and every direct member to parseMember, which builds
 * FieldComment and MethodComment records with their annotations and source text. Javadoc @param
 * and @return text is pulled out of method comments by plain string scanning. builder returns a
 * reader with an empty ClassComment when the file is missing, reading fails or parsing yields no
 * unit.
 */
package cn.zalrator.easyapi.javadoc.reader;

import cn.zalrator.easyapi.util.StringUtil;

import com.github.javaparser.JavaParser;
import com.github.javaparser.JavaToken;
import com.github.javaparser.ParseResult;
import com.github.javaparser.Range;
import com.github.javaparser.TokenRange;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.Modifier;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.EnumDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.AnnotationExpr;
import com.github.javaparser.ast.expr.MarkerAnnotationExpr;
import com.github.javaparser.ast.expr.MemberValuePair;
import com.github.javaparser.ast.expr.NormalAnnotationExpr;
import com.github.javaparser.ast.expr.SingleMemberAnnotationExpr;
import com.github.javaparser.ast.type.ClassOrInterfaceType;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

@SuppressWarnings({"rawtypes","OptionalGetWithoutIsPresent"})
public class JavaSourceReader {

    // Filled by parse and returned by getComment. Each parse call adds to this same object, so
    // parsing twice appends a second set of fields and methods.
    private ClassComment classComment;

    public JavaSourceReader(){
        classComment = new ClassComment();
    }

    /**
     * 设置源文件路径，生成对象 将源文件注释相关信息读取
     * @param file  源文件 File对象
     * @return  JavaSourceReader
     */
    public static JavaSourceReader builder(File file) {
        try {
            if (!file.exists()) {
                // A missing file is not an error; the caller gets an empty reader.
                return new JavaSourceReader();
            }
            try (FileInputStream in = new FileInputStream(file)) {
                // The file overload owns this stream and closes it here; the stream overload does
                // not close the stream it is given.
                return builder(in);
            }
        } catch (final Exception e) {
            // Any failure while opening or parsing the file likewise yields an empty reader.
            return new JavaSourceReader();
        }
    }

    /**
     * 设置java类源文件输入流，解析并获取注释信息
     * @param in  java类输入流
     * @return   JavaSourceReader
     */
    public static JavaSourceReader builder(InputStream in){
        JavaSourceReader reader = new JavaSourceReader();
        JavaParser parser = new JavaParser();
        ParseResult<CompilationUnit> parse = parser.parse(in);
        // A result without a compilation unit (a lexical error such as an unclosed string) or
        // without a comments collection is returned unparsed, with an empty ClassComment.
        if (!parse.getResult().isPresent() || !parse.getCommentsCollection().isPresent()) {
            return reader;
        }
        CompilationUnit unit = parse.getResult().get();
        reader.parse(unit);
        return reader;
    }

    /**
     * 解析编译单元，读取java类的注释信息
     * @param unit 编译单元CompilationUnit
     */
    public void parse(CompilationUnit unit){
        // The whole unit's text and its per-line split are stored at class level before the types
        // are walked.
        classComment.setSource(unit.getTokenRange().get().toString());
        classComment.setLines(sourceLine(unit.getTokenRange().get()));
        // Only top-level types are visited; nested types are members that parseMember ignores.
        // Name, comment, modifiers and supertypes come from parseClass, so with several top-level
        // classes the last one wins, while fields and methods of every type accumulate.
        for(TypeDeclaration typeDec : unit.getTypes()){
            // Enum constants are recorded with their name and own comment only, without
            // annotations or source. An enum never reaches parseClass.
            if(typeDec instanceof EnumDeclaration ed){
                NodeList<EnumConstantDeclaration> entries = ed.getEntries();
                for (EnumConstantDeclaration entry : entries) {
                    FieldComment comment = new FieldComment();
                    comment.setName(entry.getName().asString());
                    if(entry.getComment().isPresent()) comment.setComment(entry.getComment().get().getContent());
                    this.classComment.getEnumEntities().add(comment);
                }
            }
            if(typeDec instanceof ClassOrInterfaceDeclaration declaration){
                parseClass(declaration);
            }
            // Members of enums and classes alike are parsed here.
            List<BodyDeclaration> members = typeDec.getMembers();
           if(members != null) {
               for(BodyDeclaration member : members){
                   parseMember(member);
               }
           }


        }

    }

    /**
     * 解析类
     * @param declaration ClassOrInterfaceDeclaration
     */
    private void parseClass(ClassOrInterfaceDeclaration declaration){
        classComment.setName(declaration.getNameAsString());
        classComment.setComment(declaration.getComment().isPresent() ? declaration.getComment().get().getContent() : "");
        // Only the first modifier is kept, so for public abstract class only public is recorded;
        // with no modifiers the value is empty.
        classComment.setModifyers(declaration.getModifiers() == null || declaration.getModifiers().size() == 0 ? "" : declaration.getModifiers().get(0).toString());
        // Only the first extended type is kept, and Object is recorded when there is none, which
        // includes an interface without extends.
        classComment.setExtendsClassName(declaration.getExtendedTypes() == null || declaration.getExtendedTypes().size() == 0 ? "Object" : declaration.getExtendedTypes().get(0).getName().asString());
        NodeList<ClassOrInterfaceType> implementedTypes = declaration.getImplementedTypes();
        if(implementedTypes != null && implementedTypes.size() > 0) {
            for(ClassOrInterfaceType implementedType : implementedTypes){
                classComment.addImplClassNames(implementedType.getName().asString());
            }
        }
        // readAnnotations returns null when the class has no annotations, and that null is passed
        // on unchanged.
        classComment.addAllAnnotations(readAnnotations(declaration));
    }

    /**
     * 解析类中的 变量 + 方法 节点
     * @param member BodyDeclaration 类成员信息对象
     */
    private void parseMember(BodyDeclaration member){
        // Constructors, initialisers and nested types match neither branch and are skipped.
        if(member instanceof MethodDeclaration) {
            classComment.addMethod(readMethodComment((MethodDeclaration)member));
        }
        if(member instanceof FieldDeclaration) {
            classComment.addField(readFieldComment((FieldDeclaration)member));
        }

    }

    /**
     * 读取 字段上的注释信息
     * @param declaration FieldDeclaration 字段节点
     * @return FieldComment  字段对象
     */
    private FieldComment readFieldComment(FieldDeclaration declaration){
        FieldComment comment = new FieldComment();
        comment.setSource(getSourceCode(declaration.getTokenRange()));
        // The source becomes an empty string and the line list null when the node carries no token
        // range.
        comment.setLines(sourceLine(declaration.getTokenRange().isPresent() ? declaration.getTokenRange().get() : null));
        comment.setComment(declaration.getComment().isPresent() ? declaration.getComment().get().getContent() : "");
        NodeList<Modifier> modifiers = declaration.getModifiers();
        if(modifiers != null && modifiers.size() > 0) {
            comment.setModifyers(modifiers.get(0).toString());
        }
        NodeList<VariableDeclarator> variables = declaration.getVariables();
        if(variables != null && variables.size() > 0) {
            // For a declaration such as int a, b; only the first variable name, a, is recorded.
            comment.setName(variables.get(0).getName().asString());
        }
        comment.addAllAnnotations(readAnnotations(declaration));
        return comment;
    }

    /**
     * 读取注解
     * @param annotations NodeList<AnnotationExpr>
     * @return List<AnnotationComment> 读取的所有注解
     */
    private List<AnnotationComment> readAnnotations(NodeList<AnnotationExpr> annotations){
        // Each annotation becomes one AnnotationComment holding its name, comment, full source
        // text and member pairs. A marker such as @Override gets a single pair, value, with empty
        // text. A single-member form such as @GetMapping("/x") gets value set to the member's
        // source, quotes included. A normal form such as @RequestMapping(path = "/a", method =
        // RequestMethod.GET) gets one pair per member, each value printed by toString.
        List<AnnotationComment> comments = new ArrayList<>();
        for(AnnotationExpr annotation : annotations){
            AnnotationComment comment = new AnnotationComment();
            comment.setAnnotationName(annotation.getNameAsString());
            comment.setAnnotationComment(annotation.getComment().isPresent() ? annotation.getComment().get().getContent() : "");
            comment.setAnnotationSource(annotation.getTokenRange().isPresent() ? annotation.getTokenRange().get().toString() : "");
            List<AnnotationPair> pairs = new ArrayList<>();
            if(annotation instanceof MarkerAnnotationExpr){
                AnnotationPair pair = new AnnotationPair();
                pair.setName("value");
                pair.setValue("");
                pairs.add(pair);
            }
            if(annotation instanceof SingleMemberAnnotationExpr){
                AnnotationPair pair = new AnnotationPair();
                pair.setName("value");
                Optional<TokenRange> tokenRange = ((SingleMemberAnnotationExpr)annotation).getMemberValue().getTokenRange();
                pair.setValue(getSourceCode(tokenRange));
                pairs.add(pair);
            }

            if(annotation instanceof NormalAnnotationExpr){
                NodeList<MemberValuePair> pairNodeList = ((NormalAnnotationExpr) annotation).getPairs();
                for(MemberValuePair valuePair : pairNodeList){
                    AnnotationPair pair = new AnnotationPair();
                    pair.setName(valuePair.getNameAsString());
                    pair.setValue(valuePair.getValue().toString());
                    pairs.add(pair);
                }

            }
            comment.setPairs(pairs);
            comments.add(comment);
        }
        return comments;
    }

    /**
     * 读取注解详情
     * @param declaration BodyDeclaration 节点
     * @return List<AnnotationComment>  节点所有注解列表
     */
    private List<AnnotationComment> readAnnotations(BodyDeclaration declaration){
        NodeList<AnnotationExpr> annotations = declaration.getAnnotations();
        // Returns null, not an empty list, when there are no annotations; the NodeList overload
        // used for parameters returns an empty list instead.
        if(annotations == null || annotations.size() == 0) return null;

        return readAnnotations(annotations);
    }

    /**
     * 读取 方法上的注释信息
     * @param declaration MethodDeclaration 方法节点
     * @return MethodComment  方法对象
     */
    private MethodComment readMethodComment(MethodDeclaration declaration){
        MethodComment comment = new MethodComment();
        comment.setSource(getSourceCode(declaration.getTokenRange()));
        comment.setLines(sourceLine(declaration.getTokenRange().isPresent() ? declaration.getTokenRange().get() : null));
        String methodComment = declaration.getComment().isPresent() ? declaration.getComment().get().getContent() : "";
        comment.setComment(methodComment);
        comment.setReturnType(declaration.getType().asString());
        NodeList<Parameter> parameters = declaration.getParameters();

        //设置返回值注释
        if(!StringUtil.isEmpty(methodComment) && methodComment.contains("@return")){
            // Everything after the first @return is kept, so if an @throws tag follows @return the
            // sum, the return comment holds the sum plus the @throws text, trimmed only at its
            // ends.
            comment.setReturnComment(methodComment.substring(methodComment.indexOf("@return") + "@return".length()).trim());
        }

        if(parameters != null && parameters.size() > 0) {
            // Built once per method, and only when the method has at least one parameter.
            Map<String, String> paramCommentsByMethod = getParamCommentsByMethod(methodComment);
            for(Parameter parameter : parameters){
                SourceParameterComment spc = new SourceParameterComment();
                spc.setName(parameter.getName().asString());
                // A comment attached to the parameter itself wins. Otherwise the @param text is
                // used, which is null when the Javadoc has no entry for that name.
                spc.setComment(parameter.getComment().isPresent() ? parameter.getComment().get().getContent() : "");
                if(StringUtil.isEmpty(spc.getComment())) {
                    spc.setComment(paramCommentsByMethod.get(spc.getName()));
                }
                spc.setModifyers(parameter.getModifiers() == null || parameter.getModifiers().isEmpty() ? "" : parameter.getModifiers().get(0).toString());
                spc.addAllAnnotations(readAnnotations(parameter.getAnnotations()));
                comment.addParameter(spc);
            }
        }
        NodeList<Modifier> modifiers = declaration.getModifiers();
        if(modifiers != null && modifiers.size() > 0) {
            comment.setModifyers(modifiers.get(0).toString());
        }
        comment.setName(declaration.getName().asString());
        comment.addAllAnnotations(readAnnotations(declaration));
        return comment;
    }


    /**
     * 从方法注释中提取参数注释
     * @param methodComment String
     * @return  Map<String,String>
     */
    private Map<String,String> getParamCommentsByMethod(String methodComment){
        // An empty comment gives an empty map, so every lookup returns null.
        if(StringUtil.isEmpty(methodComment)) return new HashMap<>();
        String splitComment = methodComment;
        Map<String,String> result = new HashMap<>();
        // Each pass takes the text after the next @param, up to the next @ or the end, as one
        // entry, then continues from that @. For @param a first value, then * @param b second,
        // then * @return sum, removing line breaks and stars and splitting on spaces gives a
        // mapped to first value and b mapped to second. An @ inside a description, as in an email
        // address, ends that entry early.
        while(splitComment.contains("@param")){
            String val = splitComment.substring(splitComment.indexOf("@param") + "@param".length()).trim();
            String key = null;
            if(val.contains("@")){
                key = val.substring(0,val.indexOf("@"));
                splitComment = val.substring(key.length());
            }else{
                splitComment = "";
                key = val;
            }
            // An entry with no space, such as a bare name, is skipped; splitComment has already
            // advanced, so the loop still moves on.
            if(!key.contains(" ")) continue;
            String fieldName = null;
            List<String> fieldComment = new ArrayList<>();
            key = key.replaceAll("\\r\\n","").replaceAll("\\n","").replaceAll("\\*","").trim();
            String[] parts = key.split(" ");
            for(String part : parts){
                if(StringUtil.isEmpty(part)) continue;
                if(StringUtil.isEmpty(fieldName)){
                    fieldName = part;
                    continue;
                }
                fieldComment.add(part);
            }
            // A name with no description adds nothing, so a later lookup for it returns null.
            if(fieldComment.size() > 0){
                result.put(fieldName,fieldComment.stream().collect(Collectors.joining(" ")));
            }
        }
        return result;
    }


    /**
     * 将 TokenRange 按行拆分为源码行
     * @param token TokenRange
     * @return List<String>
     */
    private List<String> sourceLine(TokenRange token){
        // A null range gives null, which field and method records receive when their node has no
        // token range.
        if(token == null) return null;
        List<String> lines = new ArrayList<>();
        int currentLineNo = 0;
        StringBuilder sb = new StringBuilder();
        for(JavaToken javaToken : token){
            String text = javaToken.asString().replaceAll("\\r\\n","").replaceAll("\\n","");
            if(StringUtil.isEmpty(text)) continue;
            Optional<Range> range = javaToken.getRange();
            if(range.isPresent()){
                int lineNo = range.get().begin.line;
                if(currentLineNo == 0){
                    currentLineNo = lineNo;
                }
                // A new entry starts only once the current one has text; currentLineNo is first
                // set from the first positioned token.
                if(lineNo != currentLineNo && sb.length() > 0){
                    lines.add(sb.toString());
                    sb = new StringBuilder();
                    currentLineNo = lineNo;
                }
                sb.append(text);
            }
        }
        // The last entry is always added, so a range with no usable tokens gives a list holding
        // one empty string.
        lines.add(sb.toString());
        return lines;
    }

    /**
     * 获取节点源码
     * @param range Optional<TokenRange>
     * @return String
     */
    private String getSourceCode(Optional<TokenRange> range){
        // A null Optional and an empty one both give an empty string.
        if(range == null) return "";
        return range.isPresent() ? range.get().toString() : "";
    }


    /**
     * 获取读取的注释内容
     * @return ClassComment
     */
    public ClassComment getComment(){
        // Returns the field itself, so callers also see anything a later parse call adds.
        return this.classComment;
    }






}
