/*
 * Holds unrelated pieces of setup: a set of prebuilt ComposableSingleton lambdas created once when
 * the class loads, and a contentBox composable that emits one box layout node and composes caller
 * content inside it. createWorkManager builds the WorkDatabase with its migrations, then wires the
 * task executor, trackers, processor and schedulers into a WorkManagerInstance.
 * emojiConsistencySet reads a platform API through reflection and falls back to an empty set
 * whenever that fails.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class WorkManagerSetup {
    /**
     * Each field wraps one lambda object, picked by the index passed to PrimaryLambdas,
     * SecondaryLambdas, TertiaryLambdas or SharedLambdas, together with an integer key; callers
     * reading a field share that single instance.
     */
    public static final ComposableSingleton primary11;
    public static final ComposableSingleton primary12;
    public static final ComposableSingleton primary20;
    public static final ComposableSingleton secondary1;
    public static final ComposableSingleton secondary4;
    public static final ComposableSingleton secondary5;
    public static final ComposableSingleton secondary6;
    public static final ComposableSingleton secondary7;
    public static final ComposableSingleton tertiary12;
    public static final ComposableSingleton tertiary13;
    public static final ComposableSingleton primary17;
    public static final ComposableSingleton secondary0;
    public static final ComposableSingleton secondary3;
    public static final ComposableSingleton secondary8;
    public static final ComposableSingleton tertiary14;
    public static final ComposableSingleton secondary9;
    public static final ComposableSingleton secondary10;
    public static final ComposableSingleton secondary11;
    public static final ComposableSingleton tertiary15;
    public static final ComposableSingleton shared25;
    public static final ComposableSingleton shared26;
    public static final ComposableSingleton primary13;
    public static final ComposableSingleton primary14;
    public static final ComposableSingleton shared27;
    public static final ComposableSingleton shared28;
    public static final ComposableSingleton shared29;
    public static final ComposableSingleton primary15;
    public static final ComposableSingleton primary16;
    public static final ComposableSingleton primary18;
    public static final ComposableSingleton primary19;
    public static final ComposableSingleton primary21;
    public static final ComposableSingleton primary22;
    public static final ComposableSingleton primary23;
    public static final ComposableSingleton primary24;
    public static final ComposableSingleton primary25;
    public static final ComposableSingleton primary26;
    public static final ComposableSingleton primary27;
    public static final ComposableSingleton primary28;
    public static final ComposableSingleton primary29;
    public static final ComposableSingleton tertiary0;
    public static final ComposableSingleton tertiary1;
    public static final ComposableSingleton tertiary2;
    public static final ComposableSingleton tertiary3;
    public static final ComposableSingleton secondary2;
    public static final ComposableSingleton tertiary4;
    public static final ComposableSingleton tertiary5;
    public static final ComposableSingleton tertiary6;
    public static final ComposableSingleton tertiary7;
    public static final ComposableSingleton tertiary8;
    public static final ComposableSingleton tertiary9;
    public static final ComposableSingleton tertiary10;
    public static final ComposableSingleton tertiary11;

    static {
        // Java runs this block once, during class initialization, so every field is set before
        // contentBox or any other static member of this class runs.
        primary11 = new ComposableSingleton(456188051, new PrimaryLambdas(11), false);
        primary12 = new ComposableSingleton(-1018775626, new PrimaryLambdas(12), false);
        primary20 = new ComposableSingleton(-441579913, new PrimaryLambdas(20), false);
        secondary1 = new ComposableSingleton(1122076367, new SecondaryLambdas(1), false);
        secondary4 = new ComposableSingleton(1124613574, new SecondaryLambdas(4), false);
        secondary5 = new ComposableSingleton(985828167, new SecondaryLambdas(5), false);
        secondary6 = new ComposableSingleton(847042760, new SecondaryLambdas(6), false);
        secondary7 = new ComposableSingleton(1075827121, new SecondaryLambdas(7), false);
        tertiary12 = new ComposableSingleton(-989986118, new TertiaryLambdas(12), false);
        tertiary13 = new ComposableSingleton(1952553581, new TertiaryLambdas(13), false);
        primary17 = new ComposableSingleton(-1661509546, new PrimaryLambdas(17), false);
        secondary0 = new ComposableSingleton(-1443254557, new SecondaryLambdas(0), false);
        secondary3 = new ComposableSingleton(587745630, new SecondaryLambdas(3), false);
        secondary8 = new ComposableSingleton(-49315124, new SecondaryLambdas(8), false);
        tertiary14 = new ComposableSingleton(-728303259, new TertiaryLambdas(14), false);
        secondary9 = new ComposableSingleton(173022000, new SecondaryLambdas(9), false);
        secondary10 = new ComposableSingleton(688576957, new SecondaryLambdas(10), false);
        secondary11 = new ComposableSingleton(1463385552, new SecondaryLambdas(11), false);
        tertiary15 = new ComposableSingleton(-471711330, new TertiaryLambdas(15), false);
        shared25 = new ComposableSingleton(1946834388, new SharedLambdas(25), false);
        shared26 = new ComposableSingleton(-827864430, new SharedLambdas(26), false);
        primary13 = new ComposableSingleton(410497517, new PrimaryLambdas(13), false);
        primary14 = new ComposableSingleton(1170631756, new PrimaryLambdas(14), false);
        shared27 = new ComposableSingleton(435516849, new SharedLambdas(27), false);
        shared28 = new ComposableSingleton(-1473584570, new SharedLambdas(28), false);
        shared29 = new ComposableSingleton(-1611996753, new SharedLambdas(29), false);
        primary15 = new ComposableSingleton(1115777669, new PrimaryLambdas(15), false);
        primary16 = new ComposableSingleton(-1351690588, new PrimaryLambdas(16), false);
        primary18 = new ComposableSingleton(-22855576, new PrimaryLambdas(18), false);
        primary19 = new ComposableSingleton(1263066943, new PrimaryLambdas(19), false);
        primary21 = new ComposableSingleton(895412901, new PrimaryLambdas(21), false);
        primary22 = new ComposableSingleton(76487656, new PrimaryLambdas(22), false);
        primary23 = new ComposableSingleton(-178575972, new PrimaryLambdas(23), false);
        primary24 = new ComposableSingleton(-1186721249, new PrimaryLambdas(24), false);
        primary25 = new ComposableSingleton(-764718563, new PrimaryLambdas(25), false);
        primary26 = new ComposableSingleton(-1772863840, new PrimaryLambdas(26), false);
        primary27 = new ComposableSingleton(2041116292, new PrimaryLambdas(27), false);
        primary28 = new ComposableSingleton(1102094817, new PrimaryLambdas(28), false);
        primary29 = new ComposableSingleton(-415330899, new PrimaryLambdas(29), false);
        tertiary0 = new ComposableSingleton(-871836214, new TertiaryLambdas(0), false);
        tertiary1 = new ComposableSingleton(268658700, new TertiaryLambdas(1), false);
        tertiary2 = new ComposableSingleton(-187846615, new TertiaryLambdas(2), false);
        tertiary3 = new ComposableSingleton(-1255880315, new TertiaryLambdas(3), false);
        secondary2 = new ComposableSingleton(639856935, new SecondaryLambdas(2), false);
        tertiary4 = new ComposableSingleton(1361241719, new TertiaryLambdas(4), false);
        tertiary5 = new ComposableSingleton(-682806917, new TertiaryLambdas(5), false);
        tertiary6 = new ComposableSingleton(831375634, new TertiaryLambdas(6), false);
        tertiary7 = new ComposableSingleton(-550953194, new TertiaryLambdas(7), false);
        tertiary8 = new ComposableSingleton(-1272137234, new TertiaryLambdas(8), false);
        tertiary9 = new ComposableSingleton(1492145138, new TertiaryLambdas(9), false);
        tertiary10 = new ComposableSingleton(2027569213, new TertiaryLambdas(10), false);
        tertiary11 = new ComposableSingleton(-1186087534, new TertiaryLambdas(11), false);
    }

    /**
     * Emits one box node. The modifier is materialized for this composer, and the node is created
     * on insertion or reused otherwise. Its measure policy, locals, key hash and modifier are then
     * set, and content is composed inside it before the node is closed.
     */
    public static final void contentBox(Modifier2 modifier2, ComposableSingleton content, ComposerScope composerScope, int i) {
        composerScope.beginRestartGroup(-2105228848);
        // Skip test traced: with the modifier unchanged and i = 16, (2 | 16) & 0x13 is 18, and the
        // group is skipped if the composer is skipping. With the modifier changed, (4 | 16) & 0x13
        // is 16; with i = 0 and the modifier unchanged it is 2. In both of those cases the box is
        // emitted again.
        if ((((composerScope.hasChanged(modifier2) ? 4 : 2) | i) & 0x13) == 18 && composerScope.isSkipping()) {
            composerScope.skipGroup();
        } else {
            BoxMeasurePolicy measurePolicy = BoxMeasurePolicy.INSTANCE;
            int i3 = composerScope.compoundKeyHash;
            NodeHolder currentNode = composerScope.currentNode();
            Modifier2 materializedModifier = ProducerUtilsKt.materialize(composerScope, modifier2);
            DefaultValueFactory defaultValueFactory = ComposeNodeSlots.nodeFactory;
            composerScope.beginReusableNode();
            // createNode or useNode runs after beginReusableNode and before the setters below,
            // which act on the node chosen here.
            if (composerScope.inserting) {
                composerScope.createNode(defaultValueFactory);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.measurePolicySetter, measurePolicy);
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.localsSetter, currentNode);
            NodeSetter nodeSetter = ComposeNodeSlots.keyHashSetter;
            // The key hash is applied on insertion, or when the remembered value differs from the
            // current compound key hash; if a later pass finds both equal, the setter call is
            // skipped.
            if (composerScope.inserting || !ComparisonUtils.isEqual(composerScope.rememberedValue(), Integer.valueOf(i3))) {
                Builders.applyKeyHash(i3, composerScope, i3, nodeSetter);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.modifierSetter, materializedModifier);
            // content runs between the setters and endNode, so whatever it emits is placed inside
            // this box node.
            content.invoke(composerScope, 6);
            composerScope.endNode(true);
        }
        // A non-null scope gets a RestartLambda holding modifier2, content and i, so a later
        // restart has the same three arguments to work with.
        ScopeUpdate scopeUpdate = composerScope.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RestartLambda(modifier2, content, i);
        }
    }

    /**
     * Builds the WorkDatabase first, because WorkProcessor and the scheduler factory both take it.
     * It then creates the trackers, processor and scheduler list and bundles them with the
     * configuration and executor into a WorkManagerInstance built on the application context.
     */
    public static final WorkManagerInstance createWorkManager(Context context, WorkConfiguration configuration) {
        WorkTaskExecutor taskExecutor = new WorkTaskExecutor(configuration.taskExecutor);
        Context applicationContext = context.getApplicationContext();
        SerialWorkExecutor serialExecutor = taskExecutor.serialExecutor;
        ContextCloser contextCloser = configuration.clock;
        // The workmanager_test_configuration resource picks between a database built with no name
        // and main-thread queries allowed, and the named database androidx.work.workdb opened
        // through OpenHelperFactoryLambda.
        boolean testConfiguration = context.getResources().getBoolean(com.seltezo.control.R.bool.workmanager_test_configuration);
        DatabaseBuilder builder;
        if (testConfiguration) {
            builder = new DatabaseBuilder(applicationContext, WorkDatabase.class, null);
            builder.allowMainThreadQueries = true;
        } else {
            builder = DatabaseBuilders.create(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            builder.openHelperFactory = new OpenHelperFactoryLambda(17, applicationContext);
        }
        // The query executor is the WorkTaskExecutor's serial executor, the same executor object
        // that later components reach through taskExecutor.
        builder.queryExecutor = serialExecutor;
        // ClockCallback receives configuration.clock and is registered as a database callback
        // before build is called.
        ClockCallback clockCallback = new ClockCallback(contextCloser);
        builder.callbacks.add(clockCallback);
        // Four ContextMigration steps receive the application context, three of them with explicit
        // version pairs 2 to 3, 5 to 6 and 10 to 11; the remaining steps come from WorkMigrations.
        builder.addMigration(WorkMigrations.migrationToV2);
        builder.addMigration(new ContextMigration(applicationContext, 2, 3));
        builder.addMigration(WorkMigrations.migrationToV4);
        builder.addMigration(WorkMigrations.migrationToV5);
        builder.addMigration(new ContextMigration(applicationContext, 5, 6));
        builder.addMigration(WorkMigrations.migrationToV7);
        builder.addMigration(WorkMigrations.migrationToV8);
        builder.addMigration(WorkMigrations.migrationToV9);
        builder.addMigration(new ContextMigration(applicationContext));
        builder.addMigration(new ContextMigration(applicationContext, 10, 11));
        builder.addMigration(WorkMigrations.migrationToV12);
        builder.addMigration(WorkMigrations.migrationToV13);
        builder.addMigration(WorkMigrations.followUpMigration);
        builder.addMigration(WorkMigrations.lastMigration);
        // With requireMigration off and allowDestructiveMigrationOnDowngrade on, the builder is
        // told not to insist on a migration path and may drop data on a version downgrade.
        builder.requireMigration = false;
        builder.allowDestructiveMigrationOnDowngrade = true;
        WorkDatabase workDatabase = (WorkDatabase) builder.build();
        WorkTrackers trackers = new WorkTrackers(Objects.requireNonNull(context.getApplicationContext()), taskExecutor);
        WorkProcessor processor = new WorkProcessor(context.getApplicationContext(), configuration, taskExecutor, workDatabase);
        // The scheduler factory receives the same database, trackers and processor that the
        // instance is built with, so the schedulers and the instance share them.
        List list = (List) WorkSchedulersFactory.DEFAULT_FACTORY.create(context, configuration, taskExecutor, workDatabase, trackers, processor);
        return new WorkManagerInstance(context.getApplicationContext(), configuration, taskExecutor, workDatabase, list, processor, trackers);
    }

    /**
     * Calls the platform's getEmojiConsistencySet by reflection, so the code still runs where that
     * class is absent. A null result, any element that is not an int[], or any Throwable from
     * lookup or invocation all yield the immutable empty set.
     */
    public static Set emojiConsistencySet() {
        try {
            Object objInvoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null).invoke(null, null);
            if (objInvoke == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) objInvoke;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                // One bad element rejects the whole set: a set holding one int[] and one Integer
                // returns empty rather than its valid part.
                if (!(it.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            // The platform's own set object is returned, not a copy.
            return set;
        } catch (Throwable unused) {
            return Collections.EMPTY_SET;
        }
    }
}
