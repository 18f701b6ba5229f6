// Stand-in for STAR-CCM+: an isotropic tensor, given by one value.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class IsotropicTensorProfileMethod extends ProfileMethod {

    public IsotropicTensorProfileMethod(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarProfile getIsotropicProfile() {
        return get(ScalarProfile.class);
    }
}
