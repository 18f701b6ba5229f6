// Stand-in for STAR-CCM+: the display name and hint of an object property.
package star.locale.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StarBeanProperty {

    String display();

    String hint() default "";

    boolean readOnly() default false;

    boolean hidden() default false;

    String link() default "";
}
