// Stand-in for AndroidX data binding's DataBindingComponent.
package unnamed;

public interface BindingComponent {
}
