/*
 * Maps an annotated class to a target class by checking ClassNameAlias, then TargetClass, then
 * ClassNameRef, and the first one present wins. The name-based annotations load the class with
 * Class.forName and give null if it is not found. A class with none of the three also gives null.
 */
package app.reflect;

import app.annotation.ClassNameAlias;
import app.annotation.ClassNameRef;
import app.annotation.TargetClass;

public class ClassResolver {
    public static Class<?> resolve(Class<?> clazz) {
        ClassNameAlias aliasAnnotation = clazz.getAnnotation(ClassNameAlias.class);
        if (aliasAnnotation != null) {
            return loadClassByName(aliasAnnotation.value());
        }

        TargetClass targetClassAnnotation = clazz.getAnnotation(TargetClass.class);
        if (targetClassAnnotation != null) {
            return targetClassAnnotation.value();
        }

        ClassNameRef classNameAnnotation = clazz.getAnnotation(ClassNameRef.class);
        if (classNameAnnotation != null) {
            return loadClassByName(classNameAnnotation.value());
        }

        return null;
    }

    private static Class<?> loadClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
