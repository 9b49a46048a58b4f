package cm.zzcatgaming.commands;

import cm.zzcatgaming.CatMSG;

// /unblock: lo mismo que /block, pero desbloquea
public class CatUnblockCommand extends CatBlockCommand {
    /**
     * false selects plugin.unblock and the usage-unblock and unblocked keys.
     */
    public CatUnblockCommand(CatMSG plugin) { super(plugin, false); }
}
