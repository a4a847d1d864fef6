// Stand-in for retrofit2.Retrofit: create(Class) returns the in-process service given to it.
package retrofit2;

public class Retrofit {
    private final Object[] services;

    public Retrofit(Object... services) {
        this.services = services;
    }

    public <T> T create(Class<T> service) {
        for (Object s : services) {
            if (service.isInstance(s)) {
                return service.cast(s);
            }
        }
        throw new IllegalArgumentException("No service for " + service.getName());
    }
}
