// Stand-in for androidx ViewModelProvider: one model per owner and class (factory or no-arg ctor).
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner, null);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        this.store = owner.getViewModelStore();
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = modelClass.getName();
        ViewModel existing = store.models.get(key);
        if (modelClass.isInstance(existing))
            return modelClass.cast(existing);
        T model;
        if (factory != null) {
            model = factory.create(modelClass);
        } else {
            try {
                java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
                // Private constructors work here, unlike androidx's default factory, which fails
                // without an accessible no-arg constructor.
                constructor.setAccessible(true);
                model = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        store.models.put(key, model);
        return model;
    }
}
