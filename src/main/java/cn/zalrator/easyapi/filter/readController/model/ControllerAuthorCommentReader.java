/*
 * Finds a controller's author from the parsed class comment held in ApiExtra, trying the author
 * value in the comment text first, then the comment details, and returning null when neither has
 * one.
 */
package cn.zalrator.easyapi.filter.readController.model;

import cn.zalrator.easyapi.filter.ApiExtra;
import cn.zalrator.easyapi.filter.ApidocCommentUtil;
import cn.zalrator.easyapi.filter.readController.ReadControllerAuthor;
import cn.zalrator.easyapi.javadoc.reader.CommentDetail;
import cn.zalrator.easyapi.util.StringUtil;

import java.util.List;

public class ControllerAuthorCommentReader implements ReadControllerAuthor {
    @Override
    public String author(Class controller, ApiExtra extra) {
        if(extra.getControllerComment()==null){
            return null;
        }
        if(!StringUtil.isEmpty(extra.getControllerComment().getComment())){
            String author = ApidocCommentUtil.getCommentValue(extra.getControllerComment().getComment(), "author");
            if(!StringUtil.isEmpty(author)){
               return author;
            }
        }
        List<CommentDetail> details = extra.getControllerComment().getCommentDetails();
        if(details==null){
            return null;
        }
        for(CommentDetail detail:details){
            // Matching is a case-sensitive substring test, so a key such as "authors" also
            // matches, and the first match wins even if its value is empty.
            if(detail.getKey().contains("author")){
                return detail.getValue();
            }
        }
        return null;
    }
}
