// Stand-in for STAR-CCM+: a type with a localized presentation name.
package star.base.neo;

public interface Localizable {
}
