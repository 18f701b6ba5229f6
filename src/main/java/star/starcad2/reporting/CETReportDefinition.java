package star.starcad2.reporting;

import java.util.Vector;

import star.base.neo.DoubleVector;

/**
 * Class for maintaining data for a CET report
 */
public class CETReportDefinition
{
    
    private String _reportName = "";
     private DoubleVector _axis_origin;
    private DoubleVector _axis_direction;
    private Vector _torqueVector;    
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean _byName;

  
/**
 * Create new report definition.
 * @param reportName      name of the report
 * @param axis_origin     axis origin
 * @param axis_direction  axis direction
 * @param torqueVector    torque vector
 * @param byName          by-name flag
 */
    public CETReportDefinition(String reportName,DoubleVector axis_origin,DoubleVector axis_direction, Vector torqueVector, boolean byName) {
    
      // Vectors are stored as passed, without copying, so later changes by the caller show through
      // the getters.
      _reportName=reportName; 
    _axis_origin=axis_origin; 
    _axis_direction=axis_direction;
    _torqueVector=torqueVector;    
    _byName=byName;
  }
    
 /**
     * Get the report name
     * @return name of the report
     */
    public String reportName() { return _reportName; }
    
     /**
     * Get axis origin 
     * @return axis origin
     */
     public DoubleVector axis_origin() { return _axis_origin; }
  
     /**
     * Get axis direction 
     * @return axis direction
     */
     public DoubleVector axis_direction() { return _axis_direction; }
     
     /**
     * Get torque vector 
     * @return torque vector
     */
     public Vector torqueVector() { return _torqueVector; }
     
     /**
     * Get by-name flag 
     * @return by-name flag
     */
     public boolean byName() { return _byName; }
     

    
}
