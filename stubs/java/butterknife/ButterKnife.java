/*
 * Stand-in for the one class butterknife.ButterKnife of the served ButterKnife 8.8.1 runtime (its other classes,
 * Unbinder, internal.Utils and internal.DebouncingOnClickListener, stay the served ones). The first commit holds screens
 * of two generations: the current ones bind through ButterKnife 8 (`@BindView`, generated `X_ViewBinding` classes built
 * from (target, View)) and the older ones through ButterKnife 7 (`@Bind`, generated `X$$ViewBinder` classes that take a
 * Finder). Both versions define butterknife.ButterKnife, so they cannot share a class path; this single class serves both
 * kinds of caller. Compiled into target/classes, it comes before the served jar's copy. Written from the callers: only
 * the members the project calls.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {

    private ButterKnife() {
    }

    /**
     * The ButterKnife 7 generated binders ({@code X$$ViewBinder}) implement this: bind fills the target's fields from
     * views found through the finder in the source (an Activity, a View or a Dialog); unbind clears them.
     */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Finds the views a ButterKnife 7 binder asks for, in an Activity, a View or a Dialog. */
    public static class Finder {

        static final Finder INSTANCE = new Finder();

        /** The view with this id in the source, or null when the source holds none. */
        public <T> T findOptionalView(Object source, int id, String who) {
            View view;
            if (source instanceof Activity) {
                view = ((Activity) source).findViewById(id);
            } else if (source instanceof Dialog) {
                view = ((Dialog) source).findViewById(id);
            } else {
                view = ((View) source).findViewById(id);
            }
            @SuppressWarnings("unchecked")
            T found = (T) view;
            return found;
        }

        /** The view with this id in the source; fails naming the field when the layout lacks it. */
        public <T> T findRequiredView(Object source, int id, String who) {
            T view = findOptionalView(source, id, who);
            if (view == null) {
                throw new IllegalStateException("Required view '" + resourceName(source, id) + "' with ID " + id
                        + " for " + who + " was not found.");
            }
            return view;
        }

        /** The view as the type its field declares (the caller's cast checks it). */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }

        private static String resourceName(Object source, int id) {
            try {
                if (source instanceof View) {
                    return ((View) source).getResources().getResourceEntryName(id);
                }
                if (source instanceof Activity) {
                    return ((Activity) source).getResources().getResourceEntryName(id);
                }
                return ((Dialog) source).getContext().getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return String.valueOf(id);
            }
        }
    }

    /** A found binding: a ButterKnife 8 `_ViewBinding` constructor or a ButterKnife 7 `$$ViewBinder` class. */
    private static final Map<Class<?>, Object> BINDINGS = new LinkedHashMap<>();

    private static final Object NONE = new Object();

    /** Binds an activity's annotated fields to the views of its window. */
    public static Unbinder bind(Activity target) {
        return bind(target, target, target.getWindow().getDecorView());
    }

    /** Binds a view's annotated fields to its own child views. */
    public static Unbinder bind(View target) {
        return bind(target, target, target);
    }

    /** Binds a dialog's annotated fields to the views of its window. */
    public static Unbinder bind(Dialog target) {
        return bind(target, target, target.getWindow().getDecorView());
    }

    /** Binds the target's annotated fields to the views of the given activity. */
    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source, source.getWindow().getDecorView());
    }

    /** Binds the target's (a view holder's, a fragment's …) annotated fields to the views under source. */
    public static Unbinder bind(Object target, View source) {
        return bind(target, source, source);
    }

    /** Binds the target's annotated fields to the views of the given dialog. */
    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source, source.getWindow().getDecorView());
    }

    /** Clears the fields a ButterKnife 7 binder filled in the target. */
    public static void unbind(Object target) {
        Object binding = findBinding(target.getClass());
        if (binding instanceof Class) {
            newViewBinder((Class<?>) binding).unbind(target);
        }
    }

    /**
     * The binding of the nearest class of the target's hierarchy that has one: its ButterKnife 8 binding is
     * constructed from (target, view); its ButterKnife 7 binder finds the views in the finder's source (the activity,
     * dialog or view given).
     */
    private static Unbinder bind(final Object target, Object finderSource, View view) {
        Object binding = findBinding(target.getClass());
        if (binding instanceof Constructor) {
            try {
                return (Unbinder) ((Constructor<?>) binding).newInstance(target, view);
            } catch (IllegalAccessException | InstantiationException e) {
                throw new RuntimeException("Unable to invoke " + binding, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            }
        }
        if (binding instanceof Class) {
            final ViewBinder<Object> viewBinder = newViewBinder((Class<?>) binding);
            viewBinder.bind(Finder.INSTANCE, target, finderSource);
            return new Unbinder() {
                @Override
                public void unbind() {
                    viewBinder.unbind(target);
                }
            };
        }
        return Unbinder.EMPTY;
    }

    @SuppressWarnings("unchecked")
    private static ViewBinder<Object> newViewBinder(Class<?> binderClass) {
        try {
            return (ViewBinder<Object>) binderClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create view binder for " + binderClass.getName(), e);
        }
    }

    private static Object findBinding(Class<?> cls) {
        Object binding = BINDINGS.get(cls);
        if (binding != null) {
            return binding == NONE ? null : binding;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
            return null;
        }
        ClassLoader loader = cls.getClassLoader();
        try {
            Class<?> bindingClass = loader.loadClass(name + "_ViewBinding");
            binding = bindingClass.getConstructor(cls, View.class);
        } catch (ClassNotFoundException e) {
            try {
                binding = loader.loadClass(name + "$$ViewBinder");
            } catch (ClassNotFoundException e2) {
                binding = findBinding(cls.getSuperclass());
            }
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Unable to find binding constructor for " + name, e);
        }
        BINDINGS.put(cls, binding == null ? NONE : binding);
        return binding;
    }
}
