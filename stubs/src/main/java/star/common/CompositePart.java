// Stand-in for STAR-CCM+: a part made of child parts.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class CompositePart extends GeometryPart {

    public CompositePart(ClientServerObjectKey key) {
        super(key);
    }
}
