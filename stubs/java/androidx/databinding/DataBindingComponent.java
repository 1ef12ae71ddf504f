// Stands in for the DataBindingComponent interface that the data binding compiler generates for each app
// (no binding adapters here); ViewDataBinding from databinding-runtime names it.
package androidx.databinding;

public interface DataBindingComponent {
}
