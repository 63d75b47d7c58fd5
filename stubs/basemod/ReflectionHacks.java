// Replacement for BaseMod's reflection helper: reads a private field by name.
package basemod;

import java.lang.reflect.Field;

public class ReflectionHacks {
    public static Object getPrivate(Object obj, Class<?> objClass, String fieldName) {
        try {
            Field field = objClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
