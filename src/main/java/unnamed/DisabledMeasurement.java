/*
 * Measurement component that always reports itself as disabled.
 */
package unnamed;

public final class DisabledMeasurement extends MeasurementComponent {
    public DisabledMeasurement(MeasurementHost host){
        super(host);
    }
    @Override
    public final boolean isEnabled(){
        return false;
    }
}
