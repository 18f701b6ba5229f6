package star.starcad2.reporting;

import java.util.Collection;
import java.util.Vector;

/**
 * Class for collecting parameters for a CET Report
 */
public class CETReport
{
    private String _name = "";
    private int _tableType = 0;
    private Vector _fieldFunctionList = null;
    private Class _report = null;
    private boolean _ignoreWalls = false;

    /**
     * Create new CETReport.
     * @param reportName  name of new report 
     * @param reportType  report class
     * @param tabletype type table Hor/vert etc
     */
    public CETReport(String reportName, Class reportType,int tabletype) 
    {
        // The function list starts empty, and walls are counted until ignoreNoFlow(true) is
        // called.
        _tableType = tabletype;
        _name = reportName;
        _fieldFunctionList = new Vector();
        _report = reportType;
        _ignoreWalls = false;
    }

    /**
     * Add a function name to calling list
     * @param function  field function name
     */
    public void addFunction(String function) 
    {
        _fieldFunctionList.add(function);
    }
    /**
     * Get field function list.
     * @return  field function list
     */
    public Collection getFunctions()
    {
        // Returns the live list, so callers' changes show up in this report.
        return _fieldFunctionList;
    }

    /**
     * Get the report name
     * @return name of the report
     */
    public String getReportName() { return _name; }
    /**
     * Get the table type
     * @return table type
     */
    public int getTableType() { return _tableType; }
    /**
     * Get the report type
     * @return report type
     */
    public Class getReportType() { return _report; }
    /**
     * Sets whether to ignore walls while accumulating data
     * @param b true if ignoring no flow walls
     */
    public void ignoreNoFlow(boolean b) { _ignoreWalls = b; }
    /**
     * Returns whether no flow walls are ignored when accumulating data
     * @return wether or not no flow walls are ignored when accumulating data
     */
    public boolean ignoreNoFlow() { return _ignoreWalls; }
}
