package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类名注解
 * 通过类全名指定目标类，解析时优先于其他类注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassNameAlias {
    /**
     * 目标类的完整名称
     * @return 类全名，格式为 package.ClassName
     */
    String value();
}
