// Stand-in for STAR-CCM+: a vector of three doubles.
package star.common;

public class Vector3 {

    public double x;
    public double y;
    public double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double[] toArray() {
        return new double[] {x, y, z};
    }
}
