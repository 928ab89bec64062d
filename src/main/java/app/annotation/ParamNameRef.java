package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数名称引用注解
 * 用于在方法参数中通过名称引用类
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamNameRef {
    /**
     * 要引用类的完整名称
     * @return 类全名，格式为 package.ClassName
     */
    String value();
}
