// Stand-in for STAR-CCM+: an object that can be used in expressions.
package star.common.expression;

public interface ExpressionProvider {
}
