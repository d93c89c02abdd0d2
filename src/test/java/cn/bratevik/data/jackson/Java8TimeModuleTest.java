/*
 * Checks the module's format in both directions: writing each type gives a string with any seconds
 * cut off, reading those strings restores the values, and reading a date-time that carries seconds
 * fails.
 */
package cn.bratevik.data.jackson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Year;
import java.time.YearMonth;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.DatabindException;
import tools.jackson.databind.json.JsonMapper;

/**
 * Writes and reads java.time values through {@link Java8TimeModule} registered on a JsonMapper.
 */
class Java8TimeModuleTest {
    /**
     * JUnit creates a new test instance per method by default, so each test gets its own freshly
     * built mapper.
     */
    private final JsonMapper mapper = JsonMapper.builder().addModule(new Java8TimeModule()).build();

    @Test
    void writesEachTypeInItsPatternWithSecondsDropped() {
        assertEquals("\"2026-12-12 10:15\"", mapper.writeValueAsString(LocalDateTime.of(2026, 12, 12, 10, 15, 42)));
        assertEquals("\"2026-12-12\"", mapper.writeValueAsString(LocalDate.of(2026, 12, 12)));
        // 08:30:59 written as 08:30, not 08:31, shows that seconds are truncated rather than
        // rounded.
        assertEquals("\"08:30\"", mapper.writeValueAsString(LocalTime.of(8, 30, 59)));
        assertEquals("\"2026-12\"", mapper.writeValueAsString(YearMonth.of(2026, 12)));
        assertEquals("\"2026\"", mapper.writeValueAsString(Year.of(2026)));
    }

    @Test
    void readsEachPatternBack() {
        assertEquals(LocalDateTime.of(2026, 12, 12, 10, 15), mapper.readValue("\"2026-12-12 10:15\"", LocalDateTime.class));
        assertEquals(LocalDate.of(2026, 12, 12), mapper.readValue("\"2026-12-12\"", LocalDate.class));
        assertEquals(LocalTime.of(8, 30), mapper.readValue("\"08:30\"", LocalTime.class));
        assertEquals(YearMonth.of(2026, 12), mapper.readValue("\"2026-12\"", YearMonth.class));
        assertEquals(Year.of(2026), mapper.readValue("\"2026\"", Year.class));
    }

    @Test
    void refusesDateTimeWithSeconds() {
        // The trailing :42 makes parsing fail, so the reader accepts only the minute-precision
        // form it writes.
        assertThrows(DatabindException.class, () -> mapper.readValue("\"2026-12-12 10:15:42\"", LocalDateTime.class));
    }
}
