// Stand-in for STAR-CCM+: bean information whose display name is the class's @StarBean display text.
package star.coremodule;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;

import star.locale.annotation.StarBean;

public class StarIntrospector {

    private StarIntrospector() {
    }

    public static BeanInfo getBeanInfo(Class<?> type) throws IntrospectionException {
        BeanInfo info = Introspector.getBeanInfo(type);
        StarBean starBean = type.getAnnotation(StarBean.class);
        if (starBean != null) {
            info.getBeanDescriptor().setDisplayName(starBean.display());
        }
        return info;
    }
}
