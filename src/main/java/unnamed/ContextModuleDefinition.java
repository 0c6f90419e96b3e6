package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Collections;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;

/**
 * One-argument function that takes the module. Both ids register a Single definition keyed by
 * Context and built from the target, then return Unit.
 */
public final class ContextModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    // selects which of the two module definitions runs
    public final int id;
    public final Object target;

    public ContextModuleDefinition(int i, Object obj) {
        super(1);
        this.id = i;
        this.target = obj;
    }

    @Override // Function1
    public final Unit invoke(Module obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                Module module = obj;
                // Id 1 registers the Context binding only; Application is not added.
                single(module, (Context) this.target);
                return Unit.INSTANCE;
            }
            // Ids other than 0 or 1 throw NullPointerException.
            throw null;
        }
        Module module2 = obj;
        SingleInstanceFactory<Context> beanDefinition = single(module2, (Context) this.target);
        // Only id 0 also passes Application's class for the same definition.
        DefinitionBindingKt.bind(new Pair<>(module2, beanDefinition), JvmClassMappingKt.getKotlinClass(Application.class));
        return Unit.INSTANCE;
    }

    // A Single of the root scope keyed by Context with no qualifier, built from the given context.
    private static SingleInstanceFactory<Context> single(Module module, Context context) {
        Qualifier scope = ScopeRegistry.Companion.getRootScopeQualifier();
        Function2<Scope, ParametersHolder, Context> definition = (s, p) -> context;
        BeanDefinition<Context> bean = new BeanDefinition<>(scope, JvmClassMappingKt.getKotlinClass(Context.class), null, definition, Kind.Singleton, Collections.emptyList());
        SingleInstanceFactory<Context> factory = new SingleInstanceFactory<>(bean);
        module.saveMapping(BeanDefinitionKt.indexKey(bean.getPrimaryType(), null, scope), factory, false);
        return factory;
    }
}
