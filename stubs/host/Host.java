// Example host, a stand-in for the game and its loaders (not served here): it starts the mod as
// Fabric (client or dedicated server) or Forge would, then runs the lines it reads from standard
// input: a command such as /torchlight 7, and in client mode hold, move, tick and light.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.talriria.TalriRiaForge;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.BlockState;
import net.minecraft.ItemStack;
import net.minecraft.class_1802;
import net.minecraft.class_1944;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import org.spongepowered.asm.launch.MixinBootstrap;

public class Host {
    public final class_310 client = new class_310();
    private final StringBuilder output = new StringBuilder();
    private final CommandDispatcher<class_2168> fabricCommands = new CommandDispatcher<>();
    private final CommandDispatcher<CommandSourceStack> forgeCommands = new CommandDispatcher<>();
    private final boolean forge;

    /** Starts the mod in the given mode: client, server or forge. */
    public Host(String mode) throws Exception {
        forge = mode.equals("forge");
        if (forge) {
            new TalriRiaForge();
            // Posts Forge's command registration at once, where the game posts it when a server
            // loads its commands.
            MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(forgeCommands));
            return;
        }
        MixinBootstrap.init();
        JsonObject entrypoints;
        try (var reader = new InputStreamReader(
                Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entry)).onInitialize();
        }
        if (mode.equals("client")) {
            // Player and world exist before the client entrypoints run, unlike the game, where
            // both stay null until a world is joined.
            client.field_1724 = new class_746();
            client.field_1687 = new class_638();
            for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(entry)).onInitializeClient();
            }
        }
        // Fires once at start with null registry access and environment, where Fabric API fires it
        // with real values when a server's commands are built.
        CommandRegistrationCallback.EVENT.invoker().register(fabricCommands, null, null);
    }

    private static Object create(JsonElement entry) throws ReflectiveOperationException {
        return Class.forName(entry.getAsString()).getConstructor().newInstance();
    }

    /** Runs one input line and returns what it printed. */
    public String run(String line) {
        output.setLength(0);
        String[] words = line.trim().split("\\s+");
        try {
            if (line.startsWith("/") && forge) {
                forgeCommands.execute(line.substring(1), new CommandSourceStack(this::print));
            } else if (line.startsWith("/")) {
                fabricCommands.execute(line.substring(1), new class_2168(this::print));
            } else if (client.field_1724 == null) {
                print("Only commands run in this mode");
            } else if (words[0].equals("hold")) {
                client.field_1724.mainHand = item(words[1]);
                client.field_1724.offHand = item(words.length > 2 ? words[2] : "none");
            } else if (words[0].equals("move")) {
                client.field_1724.x = Double.parseDouble(words[1]);
                client.field_1724.y = Double.parseDouble(words[2]);
                client.field_1724.z = Double.parseDouble(words[3]);
            } else if (words[0].equals("tick")) {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    // A client tick happens only on this input, not at the game's steady tick
                    // rate.
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            } else if (words[0].equals("light")) {
                class_2338 pos = new class_2338(
                        Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                BlockState state = client.field_1687.method_8320(pos);
                print(state.method_26204() + " level=" + state.level()
                        + " block light=" + client.field_1687.method_8314(class_1944.field_9282, pos));
            } else {
                print("Unknown input: " + line);
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            print("Error: " + e.getMessage());
        }
        return output.toString().trim();
    }

    private void print(String text) {
        output.append(text).append('\n');
    }

    private static ItemStack item(String name) {
        return new ItemStack(name.equals("torch") ? class_1802.field_8810
                : name.equals("lantern") ? class_1802.field_16539 : null);
    }

    public static void main(String[] args) throws Exception {
        Host host = new Host(args.length > 0 ? args[0] : "client");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String printed = line.isBlank() ? "" : host.run(line);
            if (!printed.isEmpty()) System.out.println(printed);
        }
    }
}
