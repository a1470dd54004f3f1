package cn.zalrator.easyapi.handler.reader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cn.zalrator.easyapi.configuration.AllConfiguration;
import cn.zalrator.easyapi.content.ProjectContext;
import cn.zalrator.easyapi.entity.common.ApidocComment;
import cn.zalrator.easyapi.entity.common.JavaType;
import cn.zalrator.easyapi.handler.HandlerChain;
import cn.zalrator.easyapi.handler.extra.ControllerExtra;
import cn.zalrator.easyapi.handler.extra.MockExtra;
import cn.zalrator.easyapi.handler.extra.ModelFieldExtra;
import cn.zalrator.easyapi.handler.operator.provide.ControllerReaderProvider;
import cn.zalrator.easyapi.handler.operator.provide.MockReaderProvider;
import cn.zalrator.easyapi.handler.reader.beans.model.BeanJavaTypeCommentReader;
import cn.zalrator.easyapi.javadoc.reader.ClassComment;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The chain rules: list order, the empty chain, configured classes after the built-ins.
 */
class ReaderHandlerTest {

    public static class Append extends HandlerChain<MockExtra, Object> {
        private final String suffix;

        public Append() {
            this("!");
        }

        Append(String suffix) {
            this.suffix = suffix;
        }

        @Override
        public Object resolve(MockExtra extra, Object transfer) {
            return nextHandler().resolve(extra, transfer + suffix);
        }
    }

    @ApidocComment(value = "c", notes = "from annotation")
    static class Annotated {
    }

    @Test
    void chainRules() {
        List<HandlerChain<MockExtra, Object>> handlers = Arrays.asList(new Append("a"), new Append("b"));
        assertEquals("-ab", ReaderHandler.useFirst(handlers).resolve(new MockExtra(), "-"));
        assertSame(HandlerChain.none, ReaderHandler.useFirst(Collections.<HandlerChain<MockExtra, Object>>emptyList()));

        AllConfiguration configured = ProjectContext.allConfiguration;
        ProjectContext.allConfiguration = new AllConfiguration();
        ProjectContext.allConfiguration.getMockFilter().getMock().add((Class) Append.class);
        MockExtra extra = new MockExtra();
        extra.setJavaType(JavaType.Integer);
        extra.setTemplate("18");
        assertEquals("18!", new MockReaderProvider().mock(extra, null));

        // the comment reader passes a description on without apiNote, before the annotation reader
        ClassComment comment = new ClassComment();
        comment.setComment(" * 控制器\n * @author zz\n");
        ControllerExtra controller = new ControllerExtra(null);
        controller.setControllerClass(Annotated.class);
        controller.setControllerComment(comment);
        assertEquals("from annotation", new ControllerReaderProvider().description(controller, null));
        comment.setComment(" * @ignore true\n");
        controller.setControllerClass(ReaderHandlerTest.class);
        assertEquals(false, new ControllerReaderProvider().show(controller, null));
        ModelFieldExtra field = new ModelFieldExtra(null);
        field.setFieldType(BigDecimal.class);
        assertEquals(JavaType.Double, new BeanJavaTypeCommentReader().resolve(field, null));
        ProjectContext.allConfiguration = configured;
    }
}
