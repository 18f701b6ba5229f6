/*
 * Abstract base for CAD-client reports exposed both as field functions and as expressions;
 * subclasses supply the quantity, and the expression and dimensions are taken from it. The
 * internal name is the presentation name, and the parent must be a StarCadDesignObject, whose
 * context becomes the source string.
 */
package star.starcad2;

import star.annotation.Internal;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.CompiledValueFunction;
import star.common.Dimensions;
import star.common.FieldFunction;
import star.common.FunctionProvider;
import star.common.expression.ExpressionProvider;
import star.locale.annotation.StarBean;

@Internal
@StarBean(display="StarCadReport", hint="Report", visualId="ParameterIcon")
public abstract class StarCadFunctionProvider extends FunctionProvider implements ExpressionProvider {
  
  public StarCadFunctionProvider(ClientServerObjectKey key) {
    super(key);
  }
  
  public String getInternalName() {
    return getPresentationName();
  }
  
  public String getReferenceString() {
    String prefix = FieldFunction.getTypePrefix(getTypeAsEnum());
    // With type prefix P and presentation name Flow, the format yields "P{Flow}".
    return String.format("%1$s{%2$s}", prefix, getInternalName());
  }
  
  public String getSourceString() {
    return getDesignObject().getContext();
  }
  
  public Object getExpression() {
    return getQuantity();
  }

  public Dimensions getDimensions() {
    return getQuantity().getUnits().getDimensions();
  }
  
  public abstract CompiledValueFunction getQuantity();
  
  private StarCadDesignObject getDesignObject() {
    // Casts the parent, so a provider placed under any other kind of parent fails here with a
    // ClassCastException.
    return (StarCadDesignObject) getParent();
  }
  
  /**
   * The quantity child is journaled as a getter on this provider;
   * other children are journaled by the superclass.
   */
  
  @Override
  public String journalChild(ClientServerObject child) {
    String j = asJournalSymbol() + ".";
    // Identity comparison: only the exact quantity object is journaled as getQuantity(), and in
    // the other branch the prefix built above is discarded.
    if (child == getQuantity()) {
      j += "getQuantity()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
}
