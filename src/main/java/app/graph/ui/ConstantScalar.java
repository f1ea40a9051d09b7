/*
 * Holds one fixed double that getNumber and getValue both return; the value field is final and the
 * setters ignore their argument, so shared instances such as ZERO and ONE never change.
 */
package app.graph.ui;

/** 
 * A Scalar that always returns the same number.
 */
final class ConstantScalar implements /* the Scalar */ Q.util.Scalar ,
                                      DoubleValue {
    
    public static final ConstantScalar ZERO = new ConstantScalar( 0.0 );
    public static final ConstantScalar ONE = new ConstantScalar( 1.0 );

    private final double value;
    
    public ConstantScalar(double value) {
	this.value = value;
    }
    
    /**
     * Accepted only to satisfy the implemented interfaces; the value stays as built.
     */
    public void setValue(double val) {
        //ignore
    }

    public void setHeight(double h) {
        //ignore
    }

    public void setWidth(double w) {
        //ignore
    }
    
    public double getNumber() {
        return value;
    }

    public double getValue() {
        return value;
    }

}
