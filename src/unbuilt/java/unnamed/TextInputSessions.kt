/*
 * Starts a text input session from an attached modifier node. It does so only when the node's
 * layout holder has no node found for textInputSessionKey.
 */
package unnamed

object TextInputSessions {
    val textInputSessionKey: SessionKeyHolder =
        SessionKeyHolder(DefaultValueFactory.FACTORY_14)

    suspend fun establishTextInputSession(node: ModifierNode, block: UpdateCoroutine) {
        // Unattached nodes go to Check.fail instead.
        if (node.node.isAttached) {
            val inputNode = NodeUtils.requireInputNode(node)
            val holder = NodeUtils.requireLayoutNode(node).holder as NodeHolder
            // startInputSession returns Nothing, so markSessionActive is reached only when a
            // session node already exists.
            if (NodeCompare.findNode(holder, textInputSessionKey) == null) {
                startInputSession(inputNode, block)
            }
            ClientFlags.markSessionActive()
            return
        }
        Check.fail("establishTextInputSession called from an unattached node")
    }

    suspend fun startInputSession(inputNode: InputNode, block: yr1): Nothing {
        (inputNode as TextInputHandler).startSession(block)
    }
}
