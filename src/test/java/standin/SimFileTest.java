package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import star.common.Simulation;

public class SimFileTest {

  @Test
  public void modelReadSavedAndReadAgainIsTheSame() throws Exception {
    File first = File.createTempFile("first", ".sim");
    File second = File.createTempFile("second", ".sim");

    SimFile.read("stubs/example/duct.sim").saveState(first.getPath());
    Simulation again = SimFile.read(first.getPath());
    again.saveState(second.getPath());

    String saved = Files.readString(first.toPath());
    assertEquals(saved, Files.readString(second.toPath()));
    assertTrue(saved.contains("StarCadDocument_101 star.starcad2.StarCadDocument \"duct.prt\" parent=StarCadDocumentManager_100"));
    assertTrue(saved.contains("velocity = {unit = \"m/s\", value = [10.0, 0.0, 0.0]}"));
    assertEquals(first.getParent(), again.getSessionDir());
  }
}
