package star.starcad2.reporting;

import java.util.HashMap;
import java.util.Vector;

/**
 * Internal data structure for storing data on CET reports
 */
class CETReportData 
{
    CETReport _cetRep;
    /**
     * Maps each boundary name to a Vector of CETValue in call order. The HashMap gives no order
     * across boundaries.
     */
    HashMap _boundToQuantities;

    /**
     * Class for maintaining quantity data per boundary for a given
     * report within a region.
     * @param cetrep CET report associated with this data
     */
    CETReportData(CETReport cetrep) 
    {
        _cetRep = cetrep;
        // latches boundary name (key) to a vector of data 
        _boundToQuantities = new HashMap();
    }

    /**
     * Get the report name
     * @return name of the report
     */
    public String getReportName() { return _cetRep.getReportName(); } 
    /**
     * Store data for named boundary.
     * @param bname boundary name
     * @param data dataset
     */
    void addBoundary(String bname, CETValue<?> data)
    {
        // if no key for boundary name, store in separate vector
        // otherwise append to existing vector
        if (!_boundToQuantities.containsKey(bname)) {
            // The first value for a name creates its list and later values append, so one name can
            // hold several quantities.
            Vector v = new Vector();
            v.add(data);
            _boundToQuantities.put(bname,v);
        } else {
            Vector v = (Vector)_boundToQuantities.get(bname);
            v.add(data);
        }
    }
}
