package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数类引用注解
 * 用于在方法参数中引用类对象
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamClassRef {
    /**
     * 要引用的类对象
     * @return 目标类的Class实例
     */
    Class<?> value();
}
