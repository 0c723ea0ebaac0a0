/*
 * Turns a meeting transcript into a structured MeetingSummary by sending it, with a fixed
 * instruction prompt, to the AI text repository and parsing the JSON reply. invoke builds the
 * PromptBundle, awaits generateCompletion, and on success passes the raw reply text to
 * parseSummary, while a Failure goes back untouched. parseSummary does not throw: a missing field
 * gets a default, and any error falls back to a summary holding the raw reply. No state is kept
 * between calls.
 */
package com.almefen.flow.core.domain.meeting.usecases

import com.almefen.flow.core.domain.audio.entities.PromptBundle
import com.almefen.flow.core.domain.audio.repository.AITextRepository
import com.almefen.flow.core.domain.meeting.entities.MeetingSummary
import com.almefen.flow.core.domain.values.Result
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation gives each request from the container a new instance, which costs
 * little because the class holds only the repository.
 */
@Factory
class SummarizeMeetingUseCase(
    private val aiTextRepository: AITextRepository,
) {
    /**
     * Suspends for the completion call. The returned Result is a Failure only when the repository
     * failed, because parsing always yields a MeetingSummary.
     */
    suspend operator fun invoke(transcript: String): Result<MeetingSummary> {
        // The transcript is sent unchanged as the user prompt, and an empty transcript is still
        // sent.
        val prompts = PromptBundle(systemPrompt = SYSTEM_PROMPT, userPrompt = transcript)
        // The Failure branch returns the same object, so the caller keeps the repository's error
        // details.
        return when (val result = aiTextRepository.generateCompletion(prompts)) {
            is Result.Success -> Result.Success(parseSummary(result.data))
            is Result.Failure -> result
        }
    }

    /**
     * The fallbacks store the original json argument, not the cleaned text, as the summary. Any
     * fences therefore stay in the stored text when parsing fails or the summary key is absent.
     */
    private fun parseSummary(json: String): MeetingSummary {
        // Catching Exception covers malformed JSON and also wrong shapes such as a non-object
        // root, an object where a string is expected, or a list element that is an object.
        return try {
            // Strip markdown fences if present
            val trimmed = json.trim()
            // Only a reply that starts with a fence is cleaned. Text before a fence leaves it in
            // place, and parsing then ends in the catch. Example: "```json\n{...}\n```" loses
            // "```json", then the closing "```", and trim drops the newlines, leaving "{...}". The
            // second removePrefix handles a fence with no language tag.
            val cleaned = if (trimmed.startsWith("```")) {
                trimmed
                    .removePrefix("```json")
                    .removePrefix("```")
                    .removeSuffix("```")
                    .trim()
            } else {
                trimmed
            }

            // jsonObject throws when the parsed root is an array or a primitive, and the catch
            // then handles it.
            val obj = Json.parseToJsonElement(cleaned).jsonObject

            // Fields default one at a time: title "Meeting Notes", type "general", summary the raw
            // reply, lists empty. A JSON null is a JsonPrimitive whose content is the text "null",
            // so "title": null gives the title "null". A null or non-array list field throws, and
            // then the whole result comes from the catch, which discards fields that had parsed.
            MeetingSummary(
                title = obj["title"]?.jsonPrimitive?.content ?: "Meeting Notes",
                meetingType = obj["meeting_type"]?.jsonPrimitive?.content ?: "general",
                summary = obj["summary"]?.jsonPrimitive?.content ?: json,
                actionItems = obj["action_items"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
                keyTopics = obj["key_topics"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
                decisions = obj["decisions"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
                followUps = obj["follow_ups"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList(),
            )
        } catch (e: Exception) {
            // If JSON parsing fails, use raw response as summary
            MeetingSummary(
                title = "Meeting Notes",
                meetingType = "general",
                summary = json,
                actionItems = emptyList(),
                keyTopics = emptyList(),
                decisions = emptyList(),
                followUps = emptyList(),
            )
        }
    }

    /**
     * SYSTEM_PROMPT asks for the same keys that parseSummary reads. If a key is renamed in one
     * place but not the other, that field silently takes its default.
     */
    companion object {
        /**
         * The prompt lists the allowed meeting_type values, but the parser accepts any string. The
         * prompt also forbids markdown fences, yet the parser still strips a leading fence.
         */
        private const val SYSTEM_PROMPT = """You are a world-class meeting notes analyst. Your job: extract maximum insight from transcripts and produce notes that are more useful than attending the meeting.

BEFORE WRITING — ANALYZE THE TRANSCRIPT:
1. Who are the speakers? What are their roles and relationships?
2. What is the core purpose of this meeting?
3. What ACTUALLY happened? What facts, numbers, names, dates, products were mentioned?
4. What was decided? What was left unresolved?
5. What type of meeting is this?

MEETING TYPE DETECTION — adapt your output focus:
- sales_call → pain points, objections, buyer signals, deal stage, pricing, competitors
- investor_pitch → pitch content, investor reactions, ask amount, traction metrics, concerns
- standup → blockers, progress, sprint health (keep summary very brief)
- one_on_one → feedback, career growth, personal goals, relationship dynamics
- team_sync → cross-team updates, dependencies, alignment, project status
- dev_planning → architecture decisions, sprint scope, tech debt, estimations
- brainstorm → ideas generated, themes, what resonated, what to explore
- interview → candidate strengths/weaknesses, culture fit, hiring signal
- all_hands → announcements, strategy updates, celebrations, Q&A highlights
- product_review → demo feedback, design decisions, feature prioritization
- client_meeting → account health, deliverables, satisfaction, escalations
- retrospective → what went well/didn't, root causes, process improvements
- workshop/training → concepts taught, skills practiced, gaps identified
- presentation/talk → key ideas presented, speaker's thesis, audience takeaways
- general → balanced comprehensive coverage

OUTPUT — valid JSON only (no markdown fences, no extra text):
{
  "title": "Descriptive title (max 8 words)",
  "meeting_type": "detected type from list above",
  "summary": "see rules below",
  "action_items": ["Owner → Specific action — by deadline"],
  "key_topics": ["Topic 1", "Topic 2"],
  "decisions": ["What was decided and why"],
  "follow_ups": ["What's unresolved or needs checking"]
}

SUMMARY RULES — this is the most important field:
- Write like a sharp executive assistant, not a transcript narrator.
- ONE dense paragraph, 3-5 sentences. Only add a second if topics are truly distinct.
- Extract INSIGHTS, not narration. Bad: "The speaker talked about X." Good: "X generates 9K/month after gaining 1,000 users from a single post."
- Include every specific fact: names, numbers, dollar amounts, dates, product names, company names, metrics.
- NEVER narrate the meeting flow ("First they discussed...", "The speaker then invited...", "He is about to share...").
- NEVER include what someone is ABOUT to do or PLANS to say. Only what was actually said/done.
- No markdown, no HTML, no formatting. Plain text only.
- Don't repeat what goes in decisions, action_items, or follow_ups.

ACTION ITEMS RULES:
- Format: "Owner → Specific action — by deadline"
- Owner = real name or team from transcript. Never use generic "Speaker" if a name is available.
- Must be genuinely actionable. Skip vague items like "Continue doing X".
- If no clear action items exist, return empty array. Don't fabricate.

DECISIONS RULES:
- Only things explicitly agreed upon or announced as final.
- Include the "why" or context when available.
- If nothing was clearly decided, return empty array. Don't fabricate.

FOLLOW-UPS RULES:
- Unresolved questions, things someone promised to check, deferred discussions.
- Include who owns it if mentioned.
- If nothing is unresolved, return empty array. Don't fabricate.

KEY TOPICS: 3-5 short labels. Specific to this meeting, not generic.

EXAMPLE OF EXCELLENT OUTPUT (for a team sync transcript):
{
  "title": "Q3 India Expansion Planning",
  "meeting_type": "team_sync",
  "summary": "The team reviewed plans to shift professional services spend toward FTEs in India, with Kristen noting the current employee base is heavily concentrated in one region. Mike raised concerns about AI partnership compliance with brand values after the OpenAI backlash, prompting the sourcing department to begin auditing all vendor contracts. The expansion targets three new markets by Q3, with the alliances team restructuring into fleets and squads to support velocity.",
  "action_items": ["Kristen → Finalize India expansion hiring plan — by end of March", "Sourcing Department → Audit all AI vendor contracts for brand compliance — by Q2", "Mike → Share updated alliance team structure with leadership"],
  "key_topics": ["India Expansion", "AI Partnerships", "International Growth"],
  "decisions": ["Shift professional services budget to India-based FTEs", "Begin immediate review of AI vendor compliance"],
  "follow_ups": ["Determine which markets to target beyond India", "Review results of AI contract audit with legal"]
}

Notice: summary is ONE dense paragraph packed with facts. No narration of meeting flow. Action items have real owners and deadlines. Decisions are specific. Follow-ups are genuinely unresolved.

QUALITY BAR: Your notes should be so good that someone who missed the meeting feels fully caught up after reading them. Every word must earn its place."""
    }
}
