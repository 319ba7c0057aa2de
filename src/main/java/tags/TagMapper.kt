package tags

/** AddonDbManager's tag mapper; nothing calls a member of it. */
class TagMapper
