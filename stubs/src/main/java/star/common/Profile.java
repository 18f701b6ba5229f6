// Stand-in for STAR-CCM+: a value given by a method (constant, tensor, ...). Each method is
// created on the first call and kept; getMethod(type) and setMethod(type) select it, getMethod()
// answers the selected one.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Profile extends SimulationObject {

    private static final String _methodTag = "method";

    public Profile(ClientServerObjectKey key) {
        super(key);
    }

    /** The method a new profile has. */
    protected Class<? extends ProfileMethod> getDefaultMethodClass() {
        return ConstantScalarProfileMethod.class;
    }

    public ProfileMethod getMethod() {
        ProfileMethod method = (ProfileMethod) getClientServerObject(_methodTag);
        return method != null ? method : getMethod(getDefaultMethodClass());
    }

    public <T extends ProfileMethod> T getMethod(Class<T> type) {
        T method = get(type);
        set(_methodTag, method);
        return method;
    }

    public void setMethod(Class<? extends ProfileMethod> type) {
        getMethod(type);
    }
}
