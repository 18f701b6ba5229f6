/*
 * Vector design report node. It passes the report to StarCadDesignReportNode and adds no behaviour
 * of its own.
 */
package star.starcad2.ui;

import java.beans.IntrospectionException;

import star.starcad2.StarCadDesignReport;

public class StarCadVectorDesignReportNode extends StarCadDesignReportNode 
{
    public StarCadVectorDesignReportNode (StarCadDesignReport report) throws IntrospectionException
    {
        super (report);
    }
}
