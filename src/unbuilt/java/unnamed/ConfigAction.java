/*
 * A single callback type whose kind, fixed at construction, picks one of many small actions in
 * invoke: reading a base context or an id, wiring HTTP client and JSON converter settings, filling
 * navigation argument and option specs, formatting a byte as hex, building enter and exit
 * transitions, clearing preferences, drawing a framed overlay and halving integers. Some kinds
 * build further ConfigAction instances: kind 2 installs kind 5, kind 3 uses kind 6 and kind 19
 * uses kind 21. Each branch casts the input to the type it expects, so pairing a kind with the
 * wrong input throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.seltezo.control.data.network.ChatApi;
import com.seltezo.control.domain.ChatMediaItem;
import com.seltezo.control.domain.Organization;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class ConfigAction implements ValueCallback {
    public final int kind;

    public ConfigAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        LongArgType longType = NavArgTypes.LONG_TYPE;
        UnitValue unit = UnitValue.INSTANCE;

        switch (kind) {
            case 0:
                Context context = (Context) input;
                // The getClass() call here and in the other branches serves as a null check: a
                // null input throws NullPointerException before any work is done.
                context.getClass();
                // Unwraps only one level: a ContextWrapper yields its base context as is, and any
                // other Context yields null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            case 1:
                Organization organization = (Organization) input;
                organization.getClass();
                return organization.getId();
            case 2:
                EngineConfig engineConfig = (EngineConfig) input;
                engineConfig.getClass();
                ValueCallback previous = engineConfig.configure;
                // Replaces configure with a ComposedCallback that holds the previous callback
                // together with ConfigAction(5), so kind 5's client timeout setup becomes part of
                // the configuration step.
                ComposedCallback composed = new ComposedCallback(previous, new ConfigAction(5), 3);
                engineConfig.configure = composed;
                return unit;
            case 3:
                ConverterRegistry registry = (ConverterRegistry) input;
                registry.getClass();
                // The JSON instance is built with kind 6, which turns on relaxed parsing.
                JsonHolder json = ComposeNodeSetter.build(new ConfigAction(6));
                int flags = SerializationSetup.FLAGS;
                MediaType mediaType = MediaTypes.JSON;
                mediaType.getClass();
                ResponseDecoder responseDecoder = new ResponseDecoder(json);
                // mediaType is compared with itself, so MultiComponent.SERVICE_O is the listener
                // picked and the PlaneProxy branch is not taken.
                EventPredicate multiComponentListener = mediaType.equals(mediaType) ? MultiComponent.SERVICE_O : new PlaneProxy(14, mediaType);
                ConverterRegistration requestTracker = new ConverterRegistration(responseDecoder, mediaType, multiComponentListener);
                // Appends, so running this kind twice on one registry adds two registrations.
                registry.registrations.add(requestTracker);
                return unit;
            case 4:
                TimeoutSettings timeouts = (TimeoutSettings) input;
                timeouts.getClass();
                // Each value passes TimeoutSettings.check before it is assigned; the request and
                // socket timeouts share 60000 and the connect timeout gets 20000.
                Long l = 60000L;
                TimeoutSettings.check(l);
                timeouts.requestTimeout = l;
                Long l2 = 20000L;
                TimeoutSettings.check(l2);
                timeouts.connectTimeout = l2;
                TimeoutSettings.check(l);
                timeouts.socketTimeout = l;
                return unit;
            case 5:
                HttpClientBuilder builder = (HttpClientBuilder) input;
                builder.getClass();
                TimeUnit unit2 = TimeUnit.SECONDS;
                unit2.getClass();
                // Connect timeout is 20 seconds; read, write and call timeouts are 60 seconds
                // each, all converted by durationMillis from the given TimeUnit.
                builder.connectTimeout = UtcZone.durationMillis("timeout", 20L, unit2);
                builder.readTimeout = UtcZone.durationMillis("timeout", 60L, unit2);
                builder.writeTimeout = UtcZone.durationMillis("timeout", 60L, unit2);
                builder.callTimeout = UtcZone.durationMillis("timeout", 60L, unit2);
                builder.retryOnConnectionFailure = true;
                return unit;
            case 6:
                JsonSettings settings = (JsonSettings) input;
                settings.getClass();
                settings.relaxed = true;
                return unit;
            case 7:
                ArgumentBuilder argument = (ArgumentBuilder) input;
                argument.getClass();
                ArgumentSpec state = argument.spec;
                // Kinds 7 to 10 fill an argument spec with a type and a default and mark the
                // default as present: kind 7 uses a long of -1, kind 8 a string, and kinds 9 and
                // 10 a long of 0.
                state.type = longType;
                state.defaultValue = -1L;
                state.hasDefaultValue = true;
                return unit;
            case 8:
                ArgumentBuilder argument2 = (ArgumentBuilder) input;
                argument2.getClass();
                ArgumentSpec state2 = argument2.spec;
                state2.type = NavArgTypes.STRING_TYPE;
                state2.defaultValue = "";
                state2.hasDefaultValue = true;
                return unit;
            case 9:
                ArgumentBuilder argument3 = (ArgumentBuilder) input;
                argument3.getClass();
                ArgumentSpec state3 = argument3.spec;
                state3.type = longType;
                state3.defaultValue = 0L;
                state3.hasDefaultValue = true;
                return unit;
            case 10:
                ArgumentBuilder argument4 = (ArgumentBuilder) input;
                argument4.getClass();
                ArgumentSpec state4 = argument4.spec;
                state4.type = longType;
                state4.defaultValue = 0L;
                state4.hasDefaultValue = true;
                return unit;
            case 11:
                NavOptionsSpec options = (NavOptionsSpec) input;
                options.getClass();
                // Kinds 11 to 13 pop back to a named route, including that route, without saving
                // state; only the route string differs between them.
                options.popUpToRoute("auth");
                options.popUpToId(-1);
                options.inclusive = true;
                options.saveState = false;
                return unit;
            case 12:
                NavOptionsSpec options2 = (NavOptionsSpec) input;
                options2.getClass();
                options2.popUpToRoute("edm_invoice_create");
                options2.popUpToId(-1);
                options2.inclusive = true;
                options2.saveState = false;
                return unit;
            case 13:
                NavOptionsSpec options3 = (NavOptionsSpec) input;
                options3.getClass();
                options3.popUpToRoute("edm_create?parentId={parentId}&documentType={documentType}");
                options3.popUpToId(-1);
                options3.inclusive = true;
                options3.saveState = false;
                return unit;
            case 14:
                NavOptionsSpec options4 = (NavOptionsSpec) input;
                options4.getClass();
                // Kinds 14 and 16 pop up to id 0 inclusively without saving state, while kind 15
                // only sets singleTop.
                options4.popUpToId(0);
                options4.inclusive = true;
                options4.saveState = false;
                return unit;
            case 15:
                NavOptionsSpec options5 = (NavOptionsSpec) input;
                options5.getClass();
                options5.singleTop = true;
                return unit;
            case 16:
                NavOptionsSpec options6 = (NavOptionsSpec) input;
                options6.getClass();
                options6.popUpToId(0);
                options6.inclusive = true;
                options6.saveState = false;
                return unit;
            case 17:
                Object[] args = new Object[1];
                Byte value = (Byte) input;
                args[0] = value;
                value.byteValue();
                // Formatter prints a Byte under %x as unsigned, giving two lowercase hex digits:
                // 10 becomes 0a and -1 becomes ff.
                return String.format("%02x", Arrays.copyOf(args, 1));
            case 18:
                JsonSettings settings2 = (JsonSettings) input;
                settings2.getClass();
                settings2.relaxed = true;
                return unit;
            case 19:
                ((TransitionScope) input).getClass();
                // Kind 19 combines a fade plus slide in over a 400 tween, with the slide offset
                // supplied by kind 21, and a fade out over the same 400 tween.
                return TransitionBuilders.combine(EnterExitTransitions.fadeIn(AnimationSpecs.tween(400, 0, null, 6), 2).plus(EnterExitTransitions.slideIn(AnimationSpecs.tween(400, 0, null, 6), new ConfigAction(21))), EnterExitTransitions.fadeOut(AnimationSpecs.tween(400, 0, null, 6), 2));
            case 20:
                ((TransitionScope) input).getClass();
                // Kind 20 fades and scales in from 0.6 over 180, then fades and scales out over
                // 120, so the exit runs shorter than the enter.
                return TransitionBuilders.combine(EnterExitTransitions.fadeIn(AnimationSpecs.tween(180, 0, null, 6), 2).plus(EnterExitTransitions.scaleIn(AnimationSpecs.tween(180, 0, null, 6), 0.6f, 4)), EnterExitTransitions.fadeOut(AnimationSpecs.tween(120, 0, null, 6), 2).plus(EnterExitTransitions.scaleOut(AnimationSpecs.tween(120, 0, null, 6), 4)));
            // The input is unboxed only to require an Integer; the result is always 10, whatever
            // the value.
            case 21:
                ((Integer) input).intValue();
                return 10;
            case 22:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) input;
                // Only clears the editor; the change takes effect once whoever holds the editor
                // applies or commits it.
                editor.clear();
                return unit;
            case 23:
                // Dims the whole canvas, then draws a centred rounded frame and its outline.
                CanvasScope canvas = (CanvasScope) input;
                canvas.getClass();
                // size() packs the width into the high 32 bits and the height into the low 32 bits
                // as float bits; the offsets, sizes and radii below are packed the same way.
                float width = Float.intBitsToFloat((int) (canvas.size() >> 32));
                float height = Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL));
                // Both frame sides derive from the width: on a 1000 by 2000 canvas the frame is
                // 700 by 400, placed at left 150 and top 800.
                float frameWidth = width * 0.7f;
                float frameHeight = width * 0.4f;
                float frameLeft = (width - frameWidth) / 2.0f;
                float frameTop = (height - frameHeight) / 2.0f;
                CanvasScope.fillRect(0.0f, 126, Colors.withAlpha(0.5f, Colors.BASE), 0L, canvas);
                long fillColor = Colors.FILL;
                long topLeft = (long) Float.floatToRawIntBits(frameLeft) << 32 | Float.floatToRawIntBits(frameTop) & 0xffffffffL;
                long frameSize = (long) Float.floatToRawIntBits(frameWidth) << 32 | Float.floatToRawIntBits(frameHeight) & 0xffffffffL;
                // The corner radius of 12 is converted by toPx for each draw, and the outline uses
                // a StrokeStyle whose width is toPx(2).
                float radius = canvas.toPx(12.0f);
                CanvasScope.drawRoundedRect(canvas, fillColor, topLeft, frameSize,
                        (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null,
                        112);
                long outlineColor = Colors.OUTLINE;
                long outlineTopLeft = (long) Float.floatToRawIntBits(frameLeft) << 32 | Float.floatToRawIntBits(frameTop) & 0xffffffffL;
                long outlineSize = (long) Float.floatToRawIntBits(frameWidth) << 32 | Float.floatToRawIntBits(frameHeight) & 0xffffffffL;
                float outlineRadius = canvas.toPx(12.0f);
                CanvasScope.drawRoundedRect(canvas, outlineColor, outlineTopLeft, outlineSize,
                        (long) Float.floatToRawIntBits(outlineRadius) << 32 | Float.floatToRawIntBits(outlineRadius) & 0xffffffffL,
                        new StrokeStyle(canvas.toPx(2.0f), 0.0f, 0, 0, 30), 224);
                return unit;
            case 24:
                return ChatApi.markEnabled((JsonSettings) input);
            // Accepts a String and does nothing beyond the null check.
            case 25:
                ((String) input).getClass();
                return unit;
            case 26:
                ChatMediaItem chatMediaItem = (ChatMediaItem) input;
                chatMediaItem.getClass();
                return chatMediaItem.getId();
            case 27:
                // Kinds 27 and 28 halve by integer division, truncating toward zero: 7 gives 3 and
                // -7 gives -3.
                return ((Integer) input).intValue() / 2;
            case 28:
                return ((Integer) input).intValue() / 2;
            default:
                // Any kind not listed, including negatives and values above 28, reads its result
                // from the provider.
                ValueProvider provider = (ValueProvider) input;
                provider.getClass();
                return provider.get();
        }
    }
}
