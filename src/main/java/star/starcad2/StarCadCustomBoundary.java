package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.common.Boundary;

/**
 * This boundary has been converted from a custom boundary condition
 * It is to be used by the user to manually setup the boundary conditions
 * This class is a place holder
 */
public class StarCadCustomBoundary extends StarCadBoundaryType {
    
    private static ScPrinter _printer = new ScPrinter("custom");
    
    public StarCadCustomBoundary(ClientServerObjectKey k) {
        super(k);
    }
    
    /**
     * This only logs and leaves the boundary type untouched for manual setup.
     */
    @Override
    public void setupBoundaryType(Boundary b) {
        _printer.print("StarCadCustomBoundary.setupBoundaryType: A");
    }
    
    /**
     * This only logs, and no parameters are applied from the continuum.
     */
    @Override
    public void setupBoundaryParameters(Boundary b, StarCadContinuum c) {
        _printer.print("StarCadCustomBoundary.setupBoundaryParameters: A");
    }
    
}
