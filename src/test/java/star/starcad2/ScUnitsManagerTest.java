/*
 * Checks how ScUnitsManager turns a CAD unit name into STAR units. getScUnits builds units with
 * the name's conversion and length dimension, registers them in the units manager and returns the
 * same object on a second call. updateUserUnits gives existing user units the conversion and
 * dimensions of their name. An unknown name raises NeoException.
 */
package star.starcad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import standin.SimFile;
import star.base.neo.NeoException;
import star.common.Units;
import star.common.UnitsManager;
import star.common.UserUnits;

public class ScUnitsManagerTest {

  private final UnitsManager _unitsManager = SimFile.read("stubs/example/duct.sim").getUnitsManager();

  @Test
  public void cadUnitNameBecomesUnitsWithItsConversionAndDimensions() {
    Units inch = ScUnitsManager.getScUnits(_unitsManager, "inch");

    // convertInput multiplies by metres per inch: 2.0 × 0.0254 = 0.0508.
    assertEquals(0.0508, inch.convertInput(2.0), 1e-12);
    assertEquals(1, inch.getStoredValues().getNeoProperty("dimensions").getInt("length"));
    assertSame(inch, _unitsManager.hasUnits("inch"));
    assertSame(inch, ScUnitsManager.getScUnits(_unitsManager, "inch"));
  }

  @Test
  public void userUnitsOfACadUnitNameGetItsConversion() {
    UserUnits inch = _unitsManager.createUnits();
    inch.setPresentationName("inch");
    inch.setConversion(1.0);

    ScUnitsManager.updateUserUnits(inch);

    assertEquals(0.0254, inch.getConversion(), 0.0);
    assertEquals(1, inch.getStoredValues().getNeoProperty("dimensions").getInt("length"));
  }

  @Test(expected = NeoException.class)
  public void unknownUnitNameIsAnError() {
    ScUnitsManager.getScUnits(_unitsManager, "furlong");
  }
}
