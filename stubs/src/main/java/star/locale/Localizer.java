// Stand-in for STAR-CCM+: the text of the caller's field of that name, from its @StarField.
package star.locale;

import star.locale.annotation.StarField;

public class Localizer {

    public static String getField(String name) {
        Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
        try {
            StarField field = caller.getDeclaredField(name).getAnnotation(StarField.class);
            return field == null ? name : field.value();
        } catch (NoSuchFieldException e) {
            return name;
        }
    }
}
