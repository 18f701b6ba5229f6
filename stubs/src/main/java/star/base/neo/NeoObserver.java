// Stand-in for STAR-CCM+: an observer of a NeoSubject.
package star.base.neo;

public abstract class NeoObserver {

    public abstract void update(NeoSubject subject, Object arg);
}
