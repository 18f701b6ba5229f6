/*
 * Adds no members of its own, so a group holds regions entirely through inherited manager
 * behaviour.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

/**
 * 区域组对象，用于将区域分组管理。注意：它的父类是 {@link StarCadRegionManager}。
 */
public class StarCadRegionGroup extends StarCadRegionManager  {

    public StarCadRegionGroup(ClientServerObjectKey clientServerObjectKey) {
        super(clientServerObjectKey);
    }

}
