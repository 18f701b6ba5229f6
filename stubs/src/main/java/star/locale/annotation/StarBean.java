// Stand-in for STAR-CCM+: the display name and hint of an object type.
package star.locale.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StarBean {

    String display();

    String hint() default "";

    String visualId() default "";
}
