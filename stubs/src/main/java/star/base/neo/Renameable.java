// Stand-in for STAR-CCM+: an object with a presentation name that can be changed.
package star.base.neo;

public interface Renameable {

    String getPresentationName();

    void setPresentationName(String name);
}
