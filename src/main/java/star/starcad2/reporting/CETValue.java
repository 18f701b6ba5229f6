package star.starcad2.reporting;

import star.base.neo.DoubleVector;

/**
 * Composition class for values with units.
 */

public class CETValue<T> {

    private String _name = "";
    private String _unit = null;
    private T _val;

    /**
     * Constructor for CETValue class
     * @param name name of object the data belongs to
     * @param unit units for latched value
     * @param v value
     */
    public CETValue(String name, String unit,T v) 
    {
        _name = name;
        _unit = unit;
        init(_val);
        // getType calls getClass on this value, so a null v makes getType throw.
        _val = v;
    }

    /**
     * Get the object name
     * @return object name associated with this data
     */
    public String getName() { return _name; }
    /**
     * Get the units for the value
     * @return units for the value
     */
    public String getUnit() { return _unit; }
    /**
     * Get the class of the latched data
     * @return class type for latched data
     */
    public Class getType() { return _val.getClass(); }
    
    /**
     * Get the value
     * @return value
     */
    public T getVal() { return _val; }

    /**
     * Sets the value.
     * @param v value to set
     */
    public void setVal(T v) { _val = v; }
    /**
     * Adds two DoubleVectors.
     * @param toaddto vector which will hold the sum of itself plus toadd
     * @param toadd vector to add to the first
     */
    public void add(DoubleVector toaddto, DoubleVector toadd) {
        // Sums only components 0 to 2, in place into toaddto. toadd and this object's own value
        // are left unchanged.
        for (int i=0; i < 3; i++)
            toaddto.setComponent(i,toaddto.getComponent(i)+toadd.getComponent(i));
    }


    private void init(T o) {}
    private void init(DoubleVector v) 
    {
        v = new DoubleVector(new double []{0.0,0.0,0.0});
    }
}
