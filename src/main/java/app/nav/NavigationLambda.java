/*
 * Bundles three unrelated single-argument callbacks behind one class, chosen by stage: configuring
 * navigation options, completing a future from a job's outcome, and adding enum entries to a
 * serial descriptor. target and extra are typed Object and cast per stage, so each stage expects
 * its own pair of types. Every throwable raised inside invoke, checked or not, is rethrown
 * unchanged through the catch at the end.
 */
package app.nav;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import core.NoResult;
import descriptors.BuiltDescriptor;
import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorKinds;
import descriptors.NoOpBuilderAction;
import functions.SingleArgFunction;
import futures.BaseSettableFuture;
import futures.FutureCompleter;
import futures.FutureSupport;
import futures.GuardedFuture;
import graphs.GraphSupport;
import jobs.BoxedIncompleteState;
import jobs.DeferredResult;
import jobs.FailedCompletion;
import jobs.IncompleteState;
import jobs.JobBase;
import lambdas.ArityLambda;
import sequences.LazySequence;
import sequences.SequenceBuilders;
import serialization.Descriptors;
import serializers.EnumValuesSerializer;
import support.LetterCellBindingAdapter;

public final class NavigationLambda extends ArityLambda implements SingleArgFunction {
    public final int stage;
    public final Object target, extra;
    public NavigationLambda(Object target, int stage, Object extra) {
        super(1);
        this.stage = stage;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public final Object invoke(Object p) {
        try {
            NoResult res = NoResult.INSTANCE;
            switch (stage) {
                case 0: {
                    OptionsBuilder navBuilder = (OptionsBuilder) p;
                    LetterCellBindingAdapter.requireParameter("$this$navOptions", navBuilder);
                    NavLambdas animConfig = NavLambdas.ANIM_CONFIG;
                    // Both animations start at -1, so any value ANIM_CONFIG leaves unset stays -1,
                    // and the pop animations are forced to -1.
                    AnimationBuilder animBuilder = new AnimationBuilder();
                    animBuilder.enter = -1;
                    animBuilder.exit = -1;
                    animConfig.invoke(animBuilder);
                    int enterAnim = animBuilder.enter;
                    AnimationSet animations = navBuilder.options;
                    animations.enterAnim = enterAnim;
                    animations.exitAnim = animBuilder.exit;
                    animations.popEnterAnim = -1;
                    animations.popExitAnim = -1;
                    Destination targetParam = (Destination) target;
                    // Only graph targets get pop-up settings; any other destination returns with
                    // just the animations set.
                    if (targetParam instanceof DestinationGraph) {
                        int marker = Destination.MARKER;
                        LetterCellBindingAdapter.requireParameter("<this>", targetParam);
                        // The sequence is seeded with the target and stepped by PARENT_STEP, and
                        // each element is compared with the parent of the controller's current
                        // destination.
                        LazySequence parents = SequenceBuilders.generate(targetParam, NavLambdas.PARENT_STEP);
                        NavigationController childControl = (NavigationController) extra;
                        Iterator flatIt2 = parents.iterator();
                        Destination dest;
                        Destination current;
                        // Pops up to the start destination only when the current destination's parent is not in the target's hierarchy
                        do {
                            if (!flatIt2.hasNext()) {
                                int graphMarker = DestinationGraph.MARKER;
                                DestinationGraph graph = childControl.graph;
                                if (graph == null) {
                                    // This is reached only once the sequence is exhausted, so an
                                    // unset graph fails only on that path.
                                    throw new IllegalStateException("You must call setGraph() before calling getGraph()".toString());
                                }
                                int graphId = GraphSupport.startDestinationOf(graph).id;
                                NavLambdas dsl = NavLambdas.POP_UP_CONFIG;
                                // popUpToId becomes the id of the graph's start destination, and
                                // inclusive is copied from a fresh PopUpSettings after
                                // POP_UP_CONFIG has run on it.
                                navBuilder.popUpToId = graphId;
                                PopUpSettings postBuilder = new PopUpSettings();
                                dsl.invoke(postBuilder);
                                navBuilder.inclusive = postBuilder.inclusive;
                                return res;
                            }
                            dest = (Destination) flatIt2.next();
                            current = childControl.currentDestination();
                        } while (!LetterCellBindingAdapter.areEqual(dest, current != null ? current.parent : null));
                    }
                    return res;
                }
                case 1: {
                    Throwable th = (Throwable) p;
                    // A non-null throwable means the job failed or was cancelled, while null means
                    // its final state is read from extra.
                    if (th != null) {
                        boolean cancelled = th instanceof CancellationException;
                        FutureCompleter observer = (FutureCompleter) target;
                        if (cancelled) {
                            // completed is set even when the future is missing or refuses the
                            // cancel.
                            observer.completed = true;
                            GuardedFuture future = observer.future;
                            if (future != null && future.delegate.cancel(true)) {
                                // References are released only when the cancel took effect, so a
                                // future that was already done keeps them.
                                observer.tag = null;
                                observer.future = null;
                                observer.cancelFuture = null;
                            }
                        } else {
                            observer.completed = true;
                            GuardedFuture future = observer.future;
                            if (future != null && future.delegate.setException(th)) {
                                observer.tag = null;
                                observer.future = null;
                                observer.cancelFuture = null;
                            }
                        }
                    } else {
                        FutureCompleter observer = (FutureCompleter) target;
                        // extra must be a job whose state is already final: an IncompleteState
                        // fails with IllegalStateException, and a FailedCompletion rethrows its
                        // cause.
                        Object obj = ((JobBase) (DeferredResult) extra).currentState();
                        if (obj instanceof IncompleteState) {
                            throw new IllegalStateException("This job has not completed yet".toString());
                        }
                        if (obj instanceof FailedCompletion) {
                            throw ((FailedCompletion) obj).cause;
                        }
                        BoxedIncompleteState box;
                        if (obj instanceof BoxedIncompleteState) {
                            box = (BoxedIncompleteState) obj;
                        } else {
                            box = null;
                        }
                        // A box holding a non-null state is unwrapped to that state; a box with a
                        // null state is passed on as the box itself.
                        if (box != null) {
                            IncompleteState boxedState = box.state;
                            if (boxedState != null) {
                                obj = boxedState;
                            }
                        }
                        observer.completed = true;
                        GuardedFuture future = observer.future;
                        if (future != null) {
                            BaseSettableFuture observerObj = future.delegate;
                            observerObj.getClass();
                            // A null result is replaced by FutureSupport.NULL_VALUE, so the
                            // compare-and-set from null can tell a completed null apart from no
                            // value.
                            Object substituted = obj == null ? FutureSupport.NULL_VALUE : obj;
                            // Only the first writer wins: if the future already holds a value the
                            // CAS fails and the references stay in place.
                            if (FutureSupport.ATOMIC_HELPER.casValue(observerObj, null, substituted)) {
                                FutureSupport.complete(observerObj);
                                observer.tag = null;
                                observer.future = null;
                                observer.cancelFuture = null;
                            }
                        }
                    }
                    return res;
                }
                default: {
                    DescriptorBuilder serialDescriptor = (DescriptorBuilder) p;
                    LetterCellBindingAdapter.requireParameter("$this$buildSerialDescriptor", serialDescriptor);
                    // Entries are added in the order of the values array, and an empty array adds
                    // none.
                    Enum[] enumValues = ((EnumValuesSerializer) target).values;
                    String serialName = (String) extra;
                    int length = enumValues.length;
                    int i = 0;
                    while (i < length) {
                        Enum entry = enumValues[i];
                        i++;
                        // For example, serial name "Color" and constant RED give an element RED
                        // whose descriptor is named Color.RED, with no child descriptors.
                        String newName = serialName + "." + entry.name();
                        BuiltDescriptor val = Descriptors.build(newName, DescriptorKinds.ENTRY_KIND, new Descriptor[0], NoOpBuilderAction.INSTANCE);
                        DescriptorBuilder.addElement(serialDescriptor, entry.name(), val);
                    }
                    return res;
                }
            }
        } catch (Throwable thrown) {
            // Going through rethrow lets checked causes, such as a FailedCompletion cause, leave
            // invoke unwrapped; the throw keyword only satisfies the compiler, since rethrow never
            // returns.
            throw NavigationLambda.rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
