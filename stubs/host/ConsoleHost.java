// The console host: the example that starts the mod, standing in for the loader and the game.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.ralvalix.immersivedaycounter.mixin.GuiAccessor;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_7842;
import net.minecraft.class_8710;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * The console host, the example that starts the mod. It does the loader's part (Fabric or
 * NeoForge, as the first argument says) and the game's: one integrated server with its local
 * client, in a game folder (the second argument, run/ by default), driven by one command a line
 * from standard input. It prints what happens.
 */
public final class ConsoleHost {
    private static final String USAGE = "commands: join NAME [op] | leave NAME | tick [N] | run NAME /COMMAND | actionbar TICKS"
            + " | render | wait SECONDS | config | click TEXT | set TEXT VALUE | advancements NAME | restart | quit";
    private static final Pattern TOML_MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final Pattern TOML_MIXIN = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");

    private final boolean fabric;
    private final Path gameDir;
    private final class_310 client;
    private final List<Map.Entry<class_2960, BiConsumer<class_332, class_9779>>> hud = new ArrayList<>();
    private final Set<String> ops = new HashSet<>();
    private String modId;
    private MinecraftServer server;
    private CommandDispatcher<class_2168> dispatcher;

    public ConsoleHost(String loader, Path gameDir) throws Exception {
        this.gameDir = gameDir;
        this.fabric = switch (loader) {
            case "fabric" -> true;
            case "neoforge" -> false;
            default -> throw new IllegalArgumentException("The loader is fabric or neoforge, not " + loader);
        };
        List<String> mixinConfigs = new ArrayList<>();
        if (fabric) {
            json("fabric.mod.json").getAsJsonArray("mixins").forEach(config -> mixinConfigs.add(config.getAsString()));
        } else {
            String toml = resource("META-INF/neoforge.mods.toml");
            Matcher id = TOML_MOD_ID.matcher(toml);
            modId = id.find() ? id.group(1) : null;
            TOML_MIXIN.matcher(toml).results().forEach(config -> mixinConfigs.add(config.group(1)));
        }
        this.client = new class_310(guiAccessorApplies(mixinConfigs) ? new MixedGui() : new class_329());
        if (fabric) loadFabric(); else loadNeoForge();
        System.out.println("hud: " + hud.stream().map(layer -> layer.getKey().toString()).collect(Collectors.joining(", ")));
        startServer();
    }

    public static void main(String[] args) throws Exception {
        ConsoleHost host = new ConsoleHost(args.length > 0 ? args[0] : "fabric", Path.of(args.length > 1 ? args[1] : "run"));
        System.out.println(USAGE);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        boolean running = true;
        for (String line; running && (line = input.readLine()) != null; ) {
            try {
                running = host.exec(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        if (running) host.exec("quit");
    }

    /** Runs one command line; false once the game has quit. */
    public boolean exec(String line) throws Exception {
        System.out.println("> " + line);
        String[] words = line.trim().split(" +");
        String rest = line.trim().substring(words[0].length()).trim();
        switch (words[0]) {
            case "join" -> join(words[1], words.length > 2 && words[2].equals("op"));
            case "leave" -> leave(player(words[1]));
            case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "run" -> runCommand(words[1], rest.substring(words[1].length()).trim());
            case "actionbar" -> client.field_1705.method_1758(Integer.parseInt(words[1]));
            case "render" -> render();
            case "wait" -> Thread.sleep(Math.round(Double.parseDouble(words[1]) * 1000));
            case "config" -> {
                client.method_1507(configScreen());
                printScreen();
            }
            case "click" -> {
                class_339 widget = widget(rest);
                widget.method_25348(widget.method_46426(), 0);
                printScreen();
            }
            case "set" -> {
                set(widget(rest.substring(0, rest.lastIndexOf(' '))), rest.substring(rest.lastIndexOf(' ') + 1));
                printScreen();
            }
            case "advancements" -> System.out.println(words[1] + ": " + player(words[1]).method_14236().earned());
            case "restart" -> {
                stopServer();
                startServer();
            }
            case "quit" -> {
                stopServer();
                return false;
            }
            case "" -> { }
            default -> System.out.println(USAGE);
        }
        return true;
    }

    private void loadFabric() throws Exception {
        FabricLoader loader = new FabricLoader(gameDir);
        for (ModInitializer entrypoint : loader.getEntrypoints("main", ModInitializer.class)) entrypoint.onInitialize();
        for (ClientModInitializer entrypoint : loader.getEntrypoints("client", ClientModInitializer.class)) entrypoint.onInitializeClient();
        HudElementRegistry.elements().forEach(element -> hud.add(Map.entry(element.getKey(), element.getValue()::render)));
    }

    private void loadNeoForge() throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        ModList.get().add(new ModContainer(modId));
        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> entry : modClasses()) entry.getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterGuiLayersEvent()).getLayers()
                .forEach(layer -> hud.add(Map.entry(layer.getKey(), layer.getValue()::render)));
    }

    /**
     * FML's part: the classes beside neoforge.mods.toml annotated @Mod with the mod's id that load
     * on the client, those for both sides before the client-only ones.
     */
    private List<Class<?>> modClasses() throws Exception {
        Path root = Path.of(getClass().getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, getClass().getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) found.add(type);
            }
        }
        found.sort(Comparator.comparing(type -> type.getAnnotation(Mod.class).dist().length == 1));
        return found;
    }

    /** Mixin's part: GuiAccessor goes on the client's Gui only where a mixin config lists it for the client. */
    private static boolean guiAccessorApplies(List<String> configs) throws Exception {
        for (String config : configs) {
            JsonObject mixins = json(config);
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                if ((mixins.get("package").getAsString() + "." + name.getAsString()).equals(GuiAccessor.class.getName())) return true;
            }
        }
        return false;
    }

    private static final class MixedGui extends class_329 implements GuiAccessor {
        @Override
        public int idc$getOverlayMessageTime() {
            return field_2041;
        }
    }

    private void startServer() throws Exception {
        server = new MinecraftServer(gameDir.resolve("world"));
        dispatcher = new CommandDispatcher<>();
        if (fabric) {
            // The registry access and environment are null in this stub, where Fabric API passes
            // real values.
            CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
            ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        } else {
            NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
            NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        }
    }

    private void stopServer() throws Exception {
        for (class_3222 player : List.copyOf(server.method_3760().method_14571())) leave(player);
        server.stop();
    }

    /** The first to join while the client has no player is the local client's player. */
    private void join(String name, boolean op) {
        ServerPlayer player = new ServerPlayer(server.method_30002(), name);
        boolean local = client.field_1724 == null;
        player.field_13987 = new class_3244(player, local ? this::toClient : null);
        if (op) ops.add(name);
        if (local) {
            client.field_1724 = player;
            client.field_1687 = new class_638();
            client.field_1687.method_29199(server.method_30002().method_8532());
        }
        server.method_3760().method_14571().add(player);
        if (fabric) {
            // The packet sender is null in this stub, where Fabric API passes one.
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
        } else {
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
    }

    private void toClient(class_8710 payload) {
        if (fabric) ClientPlayNetworking.receive(payload); else PayloadRegistrar.receive(payload);
    }

    private void leave(class_3222 player) {
        server.method_3760().method_14571().remove(player);
        if (player != client.field_1724) return;
        if (fabric) {
            // The network handler is null in this stub, where Fabric API passes the client's.
            ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, client);
        } else {
            NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        }
        client.field_1724 = null;
        client.field_1687 = null;
    }

    private class_3222 player(String name) {
        return server.method_3760().method_14571().stream().filter(player -> player.name.equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(name + " is not online"));
    }

    /** A game tick: the overworld's day time moves on, the server ticks, the client's level follows and the client ticks. */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            class_3218 overworld = server.method_30002();
            // Day time moves on every tick in this stub, even where the game would hold it still
            // because the doDaylightCycle rule is off.
            overworld.method_29199(overworld.method_8532() + 1);
            if (fabric) ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server); else NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
            if (client.field_1687 != null) client.field_1687.method_29199(overworld.method_8532());
            client.field_1705.method_1748();
            if (fabric) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client); else NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
    }

    private void runCommand(String name, String command) {
        class_2168 source = new class_2168(server, name, ops.contains(name) ? 4 : 0);
        try {
            dispatcher.execute(command.replaceFirst("^/", ""), source);
        } catch (CommandSyntaxException e) {
            System.out.println("[" + name + "] " + e.getMessage());
        }
    }

    private void render() {
        class_332 graphics = new class_332(class_310.SCREEN_WIDTH, class_310.SCREEN_HEIGHT);
        hud.forEach(layer -> layer.getValue().accept(graphics, new class_9779()));
        // As in the game's frame, an open screen is drawn over the HUD.
        if (client.field_1755 != null) client.field_1755.method_25394(graphics, 0, 0, 0.0F);
        graphics.drawn.forEach(System.out::println);
        if (graphics.drawn.isEmpty()) System.out.println("(nothing drawn)");
    }

    /** The config screen as the mods list opens it: Mod Menu's factory, or the NeoForge extension point. */
    private class_437 configScreen() throws Exception {
        if (fabric) {
            // The parent is null in this stub, where Mod Menu passes its mods screen.
            return FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
        }
        ModContainer container = ModList.get().getModContainerById(modId).orElseThrow();
        // The parent is null in this stub, where NeoForge's mods list passes itself.
        return container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
    }

    private void printScreen() {
        class_437 screen = client.field_1755;
        if (screen == null) {
            System.out.println("(no screen)");
            return;
        }
        System.out.println("screen: " + screen.method_25440().getString());
        for (Object child : screen.method_25396()) {
            if (child instanceof class_339 widget) {
                String value = widget instanceof class_342 field ? " = " + field.method_1882() : "";
                System.out.println("  [" + widget.method_25369().getString() + value + "]");
            }
        }
    }

    /** The first widget of the open screen, other than a label, whose text starts with the given text. */
    private class_339 widget(String text) {
        for (Object child : client.field_1755.method_25396()) {
            if (child instanceof class_339 widget && !(child instanceof class_7842) && widget.method_25369().getString().startsWith(text)) {
                return widget;
            }
        }
        throw new IllegalArgumentException("No widget " + text);
    }

    /**
     * Types into a text field. A slider is pressed at its two ends to read its range from what it
     * shows, then where the value lies between them.
     */
    private static void set(class_339 widget, String value) {
        if (widget instanceof class_342 field) {
            field.method_1852(value);
            return;
        }
        double left = widget.method_46426();
        double width = widget.method_25368();
        widget.method_25348(left, 0);
        double min = shownNumber(widget);
        widget.method_25348(left + width, 0);
        double max = shownNumber(widget);
        widget.method_25348(left + width * (Double.parseDouble(value) - min) / (max - min), 0);
    }

    private static double shownNumber(class_339 widget) {
        String shown = widget.method_25369().getString();
        return Double.parseDouble(shown.substring(shown.lastIndexOf(' ') + 1));
    }

    private static String resource(String name) throws Exception {
        try (InputStream in = ConsoleHost.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("No " + name + " on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static JsonObject json(String name) throws Exception {
        return JsonParser.parseString(resource(name)).getAsJsonObject();
    }
}
