/*
 * Writes CET reports as HTML to the inherited _out stream, turning the base reporter's section,
 * item, table, link and picture calls into markup. Nesting is tracked in _depth: level 0 opens the
 * document, level 1 starts a new titled layout table, and deeper levels become bold rows. Items
 * are indented with blank cells by depth, so beginSection and endSection must be called in
 * matching pairs. Boundary data arrives as a map from boundary name to a vector of CETValue
 * quantities. It is printed either as one row per boundary with an optional totals row, or as one
 * table per boundary.
 */
package star.starcad2.reporting;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import star.base.neo.DoubleVector;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.Boundary;
import star.common.BoundaryType;
import star.common.Continuum;
import star.common.Region;
import star.common.Simulation;
import star.flow.ForceReport;
import star.locale.Localizer;
import star.locale.annotation.StarField;

/**
 * Implementation of CETReporter for HTML reports. 
 */
public class CETHtmlReporter
    extends CETReporter
{
    /**
     * Closes the body and the document; printed when endSection brings _depth back to zero.
     */
    private static final String TAIL = "</BODY></HTML>";
    /**
     * Borderless table used for section layout, unlike the bordered data tables opened by
     * startTable.
     */
    private static final String TABLE_START = "<TABLE cellPadding=\"0\" cellSpacing=\"3\" border=\"0\">";
    private static final String TABLE_END = "</TABLE>";
    /**
     * HEADER1 and HEADER2 wrap _casename, which becomes the page title when the outermost section
     * begins.
     */
    private static final String HEADER1 = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" >\n<HTML><HEAD><TITLE>";
    private static final String HEADER2 = "</TITLE></HEAD><BODY indent=40>";

    CETHtmlReporter(Simulation simulation, String toolname, boolean gateway, String fileName)
    {
        super(simulation, toolname, gateway, fileName);
    }

    @Override
    String getExtension() { return ".htm"; }

    /**
     * Begins a report section.
     * @param section section marker
     */
    @Override
        protected void beginSection(String section)
    {
        // Depth 0 starts the whole document, and depth 1 closes the open layout table and starts a
        // new titled one. Any deeper level is drawn as a bold row inside the current table,
        // indented through outputItem.
        if (_depth == 0) {
            _out.println(HEADER1+_casename+HEADER2);
            _out.println("<H2>"+section+"</H2>");
            _out.println(TABLE_START);
        } else if (_depth == 1) {
            _out.println(TABLE_END);
            _out.println("<H3>"+section+"</H3>");
            _out.println(TABLE_START);
        } else


            outputItem("<B>"+section+"</B>","");
        // Incremented after output, so a bold heading written at depth 2 gets no indent cells and
        // the items under it, at depth 3, get one.
        _depth++;
    }


    /**
     * Ends a section.
     */
    @Override
        protected void endSection()
    {
        // Decremented first so the test sees the level being returned to. Returning to 0 closes
        // the table and the document, returning to 1 closes the layout table, and deeper levels
        // write nothing.
        _depth--;
        if (_depth == 0) {
            _out.println(TABLE_END);
            _out.println(TAIL);
        } else if (_depth == 1)
            _out.println(TABLE_END);
    }




    /**
     * Output string item
     * @param itemName item name
     * @param data data
     */
    @Override
        protected void outputItem(String itemName, String data)
    {
        // The data cell spans one column plus one per 36 characters of data. For example, 80
        // characters give 1 + 80/36 = 3 columns, and an empty string gives 1.
        outputItem(itemName,data,1 + data.length()/36);
    }

    private void outputItem(String itemName, String data, int cols)
    {
        _out.print("<TR>");
        // One empty cell per level beyond 2, so at _depth 4 the item name is pushed two cells to
        // the right.
        for (int i=2; i < _depth; i++)
            _out.print("<TD>&nbsp;</TD>");
        _out.print("<TD valign=\"top\">&nbsp;"+itemName+"&nbsp;</TD><TD colSpan=\""+cols+"\">");
        // Newlines in the data become line breaks; otherwise the text is inserted unchanged.
        _out.print(data.replaceAll("\n","<br>")+"</TD>");
        _out.println("</TR>");
    }
    
    /**
     * Output integer item
     * @param itemName item name
     * @param data data
     */
    @Override
        protected void outputItem(String itemName, int data)
    {
        // Converted by string concatenation, then sized and indented like any string item.
        outputItem(itemName,""+data);
    }

    /**
     * Output double item
     * @param itemName item name
     * @param data data
     */
    @Override
        protected void outputItem(String itemName, double data)
    {
        // Uses Java's default double-to-string form, so 0.5 prints as 0.5 and 1e-7 prints as
        // 1.0E-7.
        outputItem(itemName,""+data);
    }

    /**
     * Add a link to a file
     * @param name name of link
     * @param path path of file to link to
     */
    @Override
        protected void addLink(String name, String path)
    {
        _out.print("<a href=\"file:///"+path+"\">"+name+"</a>");
    }

    /**
     * Localized label texts, resolved once when the class is initialized.
     */
    @StarField("Case Setup Information")
    public static final String SETUP_INFO = Localizer.getField("SETUP_INFO");
    @StarField("Model Settings")
    public static final String MODEL_SETTINGS = Localizer.getField("MODEL_SETTINGS");

    /**
     * Output link to case setup info
     */
    @Override
        protected void outputCaseInformation() {
        // Writes the heading, then a link labelled with the model settings text that points at the
        // inherited _linkpath.
        _out.println("<H3>"+SETUP_INFO+"</H3>");
            addLink(MODEL_SETTINGS,_linkpath);
        }

    @Override
    protected void beginReport(CETReportData rd)
    {
        // The heading comes from the report definition held by the data object.
        String head = rd._cetRep.getReportName();
        _out.print("<B><H3>"+head+"</H3></B>");
    }

    @Override
    protected void endReport() {}
    
    @StarField("Results for Material %1$s")
    public static final String MATERIAL_NAME = Localizer.getField("MATERIAL_NAME");

    /**
     * Begin section for region data.
     * @param head material/region name
     */
    @Override
        protected void beginRegionSection(String head)
    {

        // MATERIAL_NAME has a %1$s slot, so with the default text a head of "Block" becomes
        // "Results for Material Block".
        String name = String.format(MATERIAL_NAME,head);
        _out.print("<B><H2>"+name+"</H2></B>");
    }

    @StarField("Totals")
    public static final String TOTALS = Localizer.getField("TOTALS");
    
    /**
     * Output data in horizontal table format (e.g. boundary name followed by data).
     * @param rd report data structure
     */
    @Override
        protected void outputHorizontalTable(CETReportData rd, boolean addTotal)
    {
        // Empty data produces no table at all, not even a header row.
        if (rd._boundToQuantities.size() == 0) return;
        Vector quantities = null;
        // totals holds the running sum for each quantity column by position. This relies on every
        // boundary listing its quantities in the same order, since the header row is labelled from
        // only one boundary.
        Vector totals = new Vector(); // vector to hold totals across bname                                                 
        startTable();
        outputHeaderRow(rd);
        // For each boundary                                                                                                
        Set entries = rd._boundToQuantities.entrySet();
        // Rows follow HashMap iteration order, not the order in which boundaries were added.
        Iterator it = entries.iterator();

        // For each boundary                                                                                                
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String bname = (String)entry.getKey();
            quantities = (Vector)entry.getValue();
            startRow();
            // Each row starts with the boundary name in bold, followed by one cell per quantity.
            addBoldData(bname);
            // For each quantity                                                                                            
            for (int i=0; i < quantities.size(); i++) {
                CETValue<?> q = (CETValue<?>)quantities.get(i);
                // The value's runtime class picks the branch; quantities of any other type add
                // neither a cell nor a total.
                if (q.getType() == Double.class) {
                    CETValue<Double> dv = (CETValue<Double>)quantities.get(i);
                    double val = dv.getVal().doubleValue();
                    CETValue<Double> tot = null;
                    // The first boundary seen creates the total for a column, and later boundaries
                    // add into it. With two boundaries holding 2.0 and 3.0 in column 0, the totals
                    // row shows 5.0.
                    if (i < totals.size()) {
                        tot = (CETValue<Double>)totals.get(i);
                        tot.setVal(tot.getVal().doubleValue() + val);                                         
                    } else {
                        tot = new CETValue<Double>("","",val);
                        // make sure new object has same units                                                              
                        // as new value                                                                                     
                        tot = dv;
                        totals.add(tot);
                    }
                    // The cell shows this boundary's own value, read into val before any total is
                    // updated.
                    try { addData(val); } catch (NeoException e) {}                             
                } else if (q.getType() == DoubleVector.class) {
                    CETValue<DoubleVector> dv = (CETValue<DoubleVector>)quantities.get(i);
                    DoubleVector dvv = dv.getVal();
                 
                    CETValue<DoubleVector> tot = null;
                    // Vector totals are summed component by component through CETValue.add, which
                    // writes into the stored total's vector.
                    if (i < totals.size()) {
                        tot = (CETValue<DoubleVector>)totals.get(i);
                        tot.add(tot.getVal(),dvv);
                } else {
                    // create new DouboleVector for this                                                                
                    // total because we don't want to                                                                   
                    // modify the original data (in case                                                                
                    // we use it again)                                                                                 
                    DoubleVector tmp = new DoubleVector();
                    // The copy takes exactly three components, matching the three-component sum in
                    // CETValue.add.
                    tmp.setSize(3);
                    for (int ii=0; ii < 3; ii++)
                        tmp.setComponent(ii,dvv.getComponent(ii));
                    tot = new CETValue<DoubleVector>("","",tmp);
                    totals.add(tot);
                }
                try {
                    // Formatted with %13.6e: exponent form with six digits after the decimal point
                    // in a 13-character field.
                    addData(dvv.sprintf("%13.6e"));
                } catch (NeoException e) {}
            }
        }
        // Closes this boundary's row once all of its quantity cells are written.
        endRow();
        }
                                                                                                              
                                     
        // add a row for totals                                                                                             
        if (addTotal) {
            // The totals row uses the same per-type formatting and the same column order as the
            // boundary rows.
            startRow();
            addBoldData(TOTALS);
            for (int i=0; i < totals.size(); i++) {
                Object q = totals.get(i);
                CETValue<?> rq = (CETValue<?>)q;
                if (rq.getType() == Double.class) {
                    CETValue<Double> d = (CETValue<Double>)q;
                    double v = d.getVal().doubleValue();
                    addData(v);
                } else if (rq.getType() == DoubleVector.class) {
                    CETValue<DoubleVector> dv = (CETValue<DoubleVector>)q;
                    DoubleVector v = dv.getVal();
                    // print out total to 6 digits (same as in output)                                                      
                    addData(v.sprintf("%13.6e"));
                    }
                }
            endRow();
            }
        
                        
        endTable();
        }
    

    /**
     * Output data in vertical table format
     * @param domname domain name (currently unused)
     * @param rd report data
     */
    @Override
        protected void outputVerticalTable(String domname, CETReportData rd)
    {
        // Each boundary gets its own heading and a two-column table of quantity name and value;
        // this layout has no totals.
        if (rd._boundToQuantities.size() == 0) return;
        Set entries = rd._boundToQuantities.entrySet();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String bname = (String)entry.getKey();
            Vector quantities = (Vector)entry.getValue();
            addBoundaryHeading(bname);
            startTable();
            for (int i=0; i < quantities.size(); i++) {
                // Every quantity is read as a Double here, so this layout expects scalar values
                // only.
                CETValue<Double> rq = (CETValue<Double>)quantities.get(i);
                String qty = rq.getName();
                String units = rq.getUnit();
                double val = rq.getVal().doubleValue();
                // Units are added in parentheses when present; for example, name Pressure with
                // unit Pa gives "Pressure (Pa)".
                if (units.length() > 0)
                    qty = qty+" ("+units+")";
                startRow();
                try {
                    addBoldData(qty);
                    addData(val);
                } catch (NeoException e) {}
                endRow();
            }
            endTable();
        }
    }

    @StarField("Mesh")
    public static final String MESH = Localizer.getField("MESH");
    @StarField("Continuum")
    public static final String CONTINUUM = Localizer.getField("CONTINUUM");
    @StarField("X Extents")
    public static final String X_EXTENTS = Localizer.getField("X_EXTENTS");
    @StarField("Y Extents")
    public static final String Y_EXTENTS = Localizer.getField("Y_EXTENTS");
    @StarField("Z Extents")
    public static final String Z_EXTENTS = Localizer.getField("Z_EXTENTS");
    @StarField("[%1$f, %2$f]")
    public static final String EXTENTS_FORM = Localizer.getField("EXTENTS_FORM");
    @StarField("Boundaries")
    public static final String BOUNDARIES = Localizer.getField("BOUNDARIES");
    
    /**
     * Output summary for mesh data,
     */
    @Override
        protected void outputMeshSummary()
    {
        // Mesh is opened at the caller's depth; called at depth 0 it starts the document, and each
        // region then becomes a titled depth-1 table.
        beginSection(MESH);
        // Loop through all regions (materials and fluids)
        Iterator<Region> it =
            _simulation.getRegionManager().getRegions().iterator();
        while (it.hasNext()) {
            Region region = it.next();
            beginSection(region.getPresentationName());

            // Each region reports the presentation name of its physics continuum.
            outputItem(CONTINUUM,region.getPhysicsContinuum().getPresentationName());

                // Get the extents of the region.
            double[] extents =
                _simulation.getMeshManager().getRegionExtents(region);
            
            // XExtent
            outputItem(X_EXTENTS, String.format(EXTENTS_FORM,extents[0],extents[1]));
            // YExtent
            outputItem(Y_EXTENTS, String.format(EXTENTS_FORM,extents[2],extents[3]));
            // ZExtent
            outputItem(Z_EXTENTS, String.format(EXTENTS_FORM,extents[4],extents[5]));
            // The extents above are read as consecutive pairs per axis (0-1 X, 2-3 Y, 4-5 Z), each
            // printed with %f, which gives six decimals. Boundaries then adds a bold heading so
            // each boundary row below is indented one cell.
            beginSection(BOUNDARIES);
            // Get all of the boundaries.
            Collection<Boundary> bounds =
                region.getBoundaryManager().getBoundaries();
            // Loop over all of the boundaries and display info for
            // each one.
            Iterator boundaryIt = bounds.iterator();
            while (boundaryIt.hasNext()) {
                Boundary boundary = (Boundary)boundaryIt.next();
                BoundaryType btype = boundary.getBoundaryType();
                // The boundary type's toString text is shown as the boundary's data.
                String boundaryInfo = btype.toString();
                outputItem(boundary.getPresentationName(),boundaryInfo);
            }
            // Two closes: the first ends the Boundaries heading level and the second ends the
            // region's table, returning to the depth for the next region.
            endSection();
            endSection();
        }
        // Returns to the starting depth; from depth 0 this writes the table end and the document
        // tail.
        endSection();
    }

    @StarField("Models")
    public static final String MODELS = Localizer.getField("MODELS");
    
    @Override
        protected void outputModelsSummary() {
        // Each continuum becomes one item whose data lists its enabled models.
        beginSection(MODELS);
        // output models summary
        Iterator it = _simulation.getContinuumManager().getObjects().iterator();
        while (it.hasNext()) {
            Continuum c = (Continuum)it.next();
            NeoProperty p = c.getEnabledModels();
            // The enabled-models property's keys are passed one by one through getModelName to get
            // the names shown.
            Vector keys = p.getKeys();
            Vector models = new Vector();
            Iterator kit = keys.iterator();
            while (kit.hasNext()) {
                String model = (String)kit.next();
                models.add(getModelName(model));
            }
            // put the models in alphabetical order
            Object [] ma = models.toArray();
            // Sorted by String natural order, which is case-sensitive, so capitalised names come
            // before lowercase ones.
            Arrays.sort(ma);
            String s = "";
            for (int i=0; i < ma.length; i++)
                s += "\n"+(String)ma[i];
            outputItem(c.getPresentationName(),s);
        }
        endSection();
    }
                            
    /**
     * Add a boundary heading
     * @param head boundary name
     */
    protected void addBoundaryHeading(String head)
    {
        // Written just before each boundary's table in the vertical layout.
        _out.print("<B><U><H4>"+head+"</H4></B></U>");
    }
    
    @StarField("Boundary Name")
    private static final String BOUNDARY_NAME = Localizer.getField("BOUNDARY_NAME");
    
                                                        
    private void outputHeaderRow(CETReportData rd) {
        // Header labels come only from the first boundary in iteration order.
        if (rd._boundToQuantities.size() == 0) return;
        startRow();
        // add boundary heading                                                                                             
        addBoldData(BOUNDARY_NAME);
        // add quantities header                                                                                            
        Set entries = rd._boundToQuantities.entrySet();
        Iterator it = entries.iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String bname = (String)entry.getKey();
            Vector quantities = (Vector)entry.getValue();
            // For each quantity                                                                                            
            for (int i=0; i < quantities.size(); i++) {
                CETValue rq = (CETValue)quantities.get(i);
                String qty = rq.getName();
                String units = rq.getUnit();
                // Force reports never show units in the header; other reports show them in
                // parentheses when the unit is non-empty.
                if ((rd._cetRep.getReportType() == ForceReport.class) || units.length() == 0)
                    ;
                else
                    qty = qty+" ("+units+")";
                
                try { addBoldData(qty); } catch (NeoException e) {}
            }
        }
        endRow();
    }

    private void startTable()
    {
        // Data tables have a border, unlike the layout tables from TABLE_START.
        _out.print("<TABLE BORDER=1>");
    }

    private void endTable()
    {
        _out.println("</TABLE>");
    }
    private void startRow()
    {
        _out.print("<TR>");
    }

    private void endRow()
    {
        _out.println("</TR>");
    }

    private void addData(String itemname)
    {
        _out.print("<TD>"+itemname+"</TD>");
    }

    private void addData(double data)
    {
        // Numbers are centred and use Java's default double formatting; string cells from the
        // other overload are left-aligned.
        _out.print("<TD ALIGN=\"CENTER\">"+data+"</TD>");

    }
    private void addBoldData(String itemname)
    {
        _out.print("<TD><B>"+itemname+"</B></TD>");
    }

    /**
     * Add name of residual plot
     * @param filename residual plot file name
     */
    @Override
        public void addResidPlot(String filename)
    {
        // Only stores the name; outputResidPlot writes the image later, so this must be called
        // before it.
        _plotname = filename;
    }

    /**
     * Add picture to HTML output.
     * @param name name of picture file
     */
    @Override
    void addPicture(String name)
    {
        // The name is used unchanged as the image source.
        _out.print("<img src=\""+name+"\">");
    }

    /**
     * Output the residual plot
     */
    @Override
        protected void outputResidPlot() {
        // The heading text is fixed, not localized like the other headings.
        _out.println("<H3>Residual Plot</H3>");
        addPicture(_plotname);
    }

}
