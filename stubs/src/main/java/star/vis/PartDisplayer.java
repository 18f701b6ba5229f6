// Stand-in for STAR-CCM+: a displayer showing parts.
package star.vis;

import star.base.neo.ClientServerObjectKey;

public class PartDisplayer extends Displayer {

    public PartDisplayer(ClientServerObjectKey key) {
        super(key);
    }
}
