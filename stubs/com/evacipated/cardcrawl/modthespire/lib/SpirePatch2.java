// Stand-in for the mod loader's patch annotation: names the game method to patch.
package com.evacipated.cardcrawl.modthespire.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SpirePatch2 {
    Class<?> clz() default void.class;

    String cls() default "";

    String method();

    Class<?>[] paramtypez() default {};
}
