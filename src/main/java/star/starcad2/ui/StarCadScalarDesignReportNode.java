/*
 * Scalar design report node. It passes the report to StarCadDesignReportNode and adds no behaviour
 * of its own.
 */
package star.starcad2.ui;

import java.beans.IntrospectionException;

import star.starcad2.StarCadDesignReport;

public class StarCadScalarDesignReportNode extends StarCadDesignReportNode
{
    public StarCadScalarDesignReportNode (StarCadDesignReport report) throws IntrospectionException
    {
        super (report);
    }

}
