/*
 * Forwards reporter calls to a list of concrete reporters, which the constructor fills with one
 * HTML reporter built from the same arguments. Case links and regions go to every reporter, then
 * runReports gathers boundary data once and hands the same map to each reporter in turn.
 */
package star.starcad2.reporting;

import java.io.IOException;
import java.util.TreeMap;
import java.util.Vector;

import star.base.neo.NeoException;
import star.common.Simulation;
import star.locale.Localizer;
import star.locale.annotation.StarField;
import star.starcad2.StarCadRegion;

/**
 * Composite implemenation of CETReporter.  This hold nothing but registered
 * concrete implemenations of CETReporter.
 */
public class CETReporterComp
    extends CETReporter
{
    Vector _reporters = new Vector();
    public CETReporterComp(Simulation simulation, String toolname, boolean gateway, String fileName)
    {
        super(simulation, toolname, gateway, fileName);
        // The only reporter registered here; runReports depends on index 0 existing.
        _reporters.add(new CETHtmlReporter(simulation,toolname,gateway,fileName));
    }

    @Override
        public void addCaseLink(String link) 
    {
        for (int i=0; i < _reporters.size(); i++) {
            CETReporter rep = (CETReporter)_reporters.get(i);
            rep.addCaseLink(link);
        }
    }

    @Override
    public void addRegion(StarCadRegion scRegion)
    {
        for (int i=0; i < _reporters.size(); i++) {
            CETReporter rep = (CETReporter)_reporters.get(i);
            rep.addRegion(scRegion);
        }
    }

    @StarField("Exception occurred when running ERD report.")
    public static final String EXCEPTION_ERD_REPORT = Localizer.getField("EXCEPTION_ERD_REPORT");
    /**
     * Run the report 
     */
    public void runReports()
    {
        CETReporter rep = (CETReporter)_reporters.get(0);
        // Data is collected from the first reporter only and then shared, so every reporter prints
        // the same values.
        TreeMap domToData = rep.getBoundaryData();
            
        for (int i=0; i < _reporters.size(); i++) {
            rep = (CETReporter)_reporters.get(i);
            try {
                rep.report(domToData);
            } catch (IOException ex) {
                // An I/O failure stops the loop, so later reporters are not run.
                throw new NeoException(EXCEPTION_ERD_REPORT);
            }
        }
    }

}
